/*
 * Draws the letters H, O, R, I, Z, O, N as a sheared, extruded block slab in a transparent ARGB
 * image, and can save a preview PNG. rasterize builds the letter face from polygons through
 * lettering, sweeps it down and to the right into a solid with extrude, then scales and centers
 * that solid inside padded image bounds. Painting is layered in a fixed order: the outlined slab,
 * its side facets, the gradient face, the per-letter face facets, then four edge strips and a thin
 * face outline, so each layer sits on top of the ones before it.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.nio.file.Path;

import javax.imageio.ImageIO;

/** Chunky block wordmark with carved-block facet lighting. */
public final class HorizonBlockWordmark {
    private static final float FACE_HEIGHT = 70;
    /**
     * DEPTH_X and DEPTH_Y give the full extrusion offset, down and to the right; extrude and
     * sideFacets both use them, so the side quads line up with the swept slab.
     */
    private static final float DEPTH_X = 4.5f;
    private static final float DEPTH_Y = 9.5f;
    private HorizonBlockWordmark() {}

    /** Builds a transparent ARGB wordmark and fits it to a bounded rectangle. */
    public static BufferedImage rasterize(int width, int height) {
        if (width < 1 || height < 1 || width > 16384 || height > 8192)
            throw new IllegalArgumentException("Invalid wordmark dimensions");
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);

            Area face = lettering();
            // A slight shear gives the type a molded rake.
            face.transform(AffineTransform.getShearInstance(-0.055, 0));
            Area solid = extrude(face);
            Rectangle2D bounds = solid.getBounds2D();
            // Padding is 1.2% of the width or 3.5% of the height, whichever is smaller, and never
            // below 2 pixels; for 1200x220 that is min(14.4, 7.7) = 7.7.
            double padX = Math.max(2, Math.min(width * 0.012, height * 0.035));
            double padY = padX;
            // The extra 3 units leave room for the 2.35-wide outline stroke, which reaches past
            // the geometric bounds. For 1200x220 the solid spans about 468 by 80 units, so the
            // height term (204.6 / 82.5 ≈ 2.48) wins over the width term (≈ 2.51); the 0.01 floor
            // keeps the scale positive when the padding is larger than a tiny image.
            double scale = Math.max(0.01, Math.min((width - padX * 2) / (bounds.getWidth() + 3),
                    (height - padY * 2) / (bounds.getHeight() + 3)));
            // The translation is applied before the scaling, so it is in pixels: it centers the
            // scaled bounds and cancels their origin offset, such as the negative x that the shear
            // produces.
            g.translate((width - bounds.getWidth() * scale) / 2 - bounds.getX() * scale,
                    (height - bounds.getHeight() * scale) / 2 - bounds.getY() * scale);
            g.scale(scale, scale);

            // One continuous purple dimensional slab, with slightly different facets.
            g.setColor(new Color(15, 4, 24));
            g.setStroke(new BasicStroke(2.35f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER));
            g.draw(solid);
            g.setPaint(new GradientPaint(0, 0, new Color(63, 21, 95), 0, 83, new Color(28, 7, 48)));
            g.fill(solid);
            sideFacets(g, face, solid);

            // Gradient-lit front face with faceted highlights.
            g.setPaint(new LinearGradientPaint(0, 0, 0, FACE_HEIGHT, new float[]{0, .30f, .64f, 1},
                    new Color[]{new Color(185, 110, 236), new Color(160, 83, 218), new Color(126, 53, 185), new Color(94, 32, 148)}));
            g.fill(face);
            staticFaceFacets(g, face);

            // Fixed-light bevel: bright top/left, deep bottom/right.
            Area highlight = difference(face, 0, 1.65);
            // difference(face, 0, 1.65) leaves a 1.65-unit strip just inside every upward-facing
            // edge, including the lower edges of the counters in O and R; the next three calls do
            // the same for left-facing (1.15), downward-facing (2.6) and right-facing (1.55)
            // edges.
            g.setColor(new Color(218, 161, 255, 212)); g.fill(highlight);
            Area rightLight = difference(face, 1.15, 0);
            g.setColor(new Color(192, 130, 237, 170)); g.fill(rightLight);
            Area shadow = difference(face, 0, -2.6);
            g.setColor(new Color(64, 16, 111, 225)); g.fill(shadow);
            Area leftShadow = difference(face, -1.55, 0);
            g.setColor(new Color(76, 22, 126, 206)); g.fill(leftShadow);
            g.setColor(new Color(54, 16, 85, 216));
            g.setStroke(new BasicStroke(.48f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER));
            g.draw(face);
        } finally {
            g.dispose();
        }
        return image;
    }

    /**
     * Places each glyph at a running x offset (0, 70, 142, 214, 250, 320, 392) and unions them;
     * these offsets must match the origins table in staticFaceFacets.
     */
    private static Area lettering() {
        Area a = new Area();
        float x = 0;
        // H
        a.add(translate(letterH(), x)); x += 70;
        a.add(translate(letterO(), x)); x += 72;
        a.add(translate(letterR(), x)); x += 72;
        a.add(translate(letterI(), x)); x += 36;
        a.add(translate(letterZ(), x)); x += 70;
        a.add(translate(letterO(), x)); x += 72;
        a.add(translate(letterN(), x));
        return a;
    }
    /**
     * Each glyph is a 70-unit-tall polygon in its own frame starting at x = 0; O and R cut their
     * counters out with subtract.
     */
    private static Area letterH() { return polygon(0,4, 4,0, 22,0, 22,25, 42,25, 42,0, 60,0, 64,4, 64,70, 42,70, 42,45, 22,45, 22,70, 0,70); }
    private static Area letterO() { Area a = polygon(6,0, 60,0, 66,6, 66,64, 60,70, 6,70, 0,64, 0,6); a.subtract(polygon(22,19, 44,19, 46,21, 46,49, 44,51, 22,51, 20,49, 20,21)); return a; }
    private static Area letterR() { Area a = polygon(0,0, 55,0, 66,10, 66,35, 56,44, 67,70, 43,70, 33,47, 22,47, 22,70, 0,70); a.subtract(polygon(22,18, 43,18, 46,21, 46,29, 43,32, 22,32)); return a; }
    private static Area letterI() { return polygon(0,0, 30,0, 30,16, 25,16, 25,54, 30,54, 30,70, 0,70, 0,54, 5,54, 5,16, 0,16); }
    private static Area letterZ() { return polygon(0,0, 64,0, 64,18, 29,51, 64,51, 64,70, 0,70, 0,52, 35,19, 0,19); }
    private static Area letterN() { return polygon(0,0, 21,0, 47,34, 47,0, 68,0, 68,70, 47,70, 21,36, 21,70, 0,70); }

    private static Area translate(Area a, float dx) { Area b = new Area(a); b.transform(AffineTransform.getTranslateInstance(dx, 0)); return b; }
    private static Area polygon(float... p) { Path2D path = new Path2D.Float(); path.moveTo(p[0], p[1]); for (int i = 2; i < p.length; i += 2) path.lineTo(p[i], p[i + 1]); path.closePath(); return new Area(path); }
    /**
     * Approximates a continuous sweep by unioning 24 copies of the face, stepped out to the full
     * depth; each step moves only 0.1875 by about 0.396 units, so neighbouring copies overlap and
     * the union has no gaps.
     */
    private static Area extrude(Area face) { Area out = new Area(face); int steps = 24; for (int i = 1; i <= steps; i++) { double p = i / (double) steps; Area part = new Area(face); part.transform(AffineTransform.getTranslateInstance(DEPTH_X * p, DEPTH_Y * p)); out.add(part); } return out; }
    private static Area difference(Area a, double dx, double dy) { Area b = new Area(a); b.transform(AffineTransform.getTranslateInstance(dx, dy)); Area out = new Area(a); out.subtract(b); return out; }

    private static void sideFacets(Graphics2D g, Area face, Area solid) {
        // The clip is narrowed to the solid minus the face, so the quads never paint over the
        // front face; the old clip is saved because clip only intersects, and it is restored at
        // the end.
        Area side = new Area(solid); side.subtract(face); Shape oldClip = g.getClip(); g.clip(side);
        double[] coord = new double[6]; double sx=0, sy=0, x=0, y=0;
        PathIterator it = face.getPathIterator(null);
        while (!it.isDone()) {
            int type = it.currentSegment(coord);
            if (type == PathIterator.SEG_MOVETO) { sx=x=coord[0]; sy=y=coord[1]; }
            else if (type == PathIterator.SEG_LINETO || type == PathIterator.SEG_CLOSE) {
                // Each line or close segment becomes a quad joining the edge to a copy pushed out
                // by the extrusion depth; a close segment runs from the current point back to the
                // contour start recorded at the last moveto.
                double nx = type == PathIterator.SEG_CLOSE ? sx : coord[0], ny = type == PathIterator.SEG_CLOSE ? sy : coord[1];
                Path2D p = new Path2D.Double(); p.moveTo(x, y); p.lineTo(nx, ny); p.lineTo(nx + DEPTH_X, ny + DEPTH_Y); p.lineTo(x + DEPTH_X, y + DEPTH_Y); p.closePath();
                // Edges that run more horizontally than vertically get the darker color; for
                // example, an edge from (0,70) to (22,70) has dx 22 against dy 0, so it takes (43,
                // 10, 73).
                g.setColor(Math.abs(nx - x) > Math.abs(ny - y) ? new Color(43, 10, 73) : new Color(58, 16, 90));
                g.fill(p); g.setColor(new Color(20, 5, 34, 140)); g.setStroke(new BasicStroke(.45f)); g.draw(p);
                x=nx; y=ny;
            }
            it.next();
        }
        g.setClip(oldClip);
    }

    private static void staticFaceFacets(Graphics2D g, Area face) {
        Shape oldClip=g.getClip(); g.clip(face);
        // Per-letter highlight and shadow facets placed at each glyph origin.
        int[] origins={0,70,142,214,250,320,392};
        // Glow and dark quads are built in unsheared glyph coordinates and then sheared like the
        // face, so they stay on their letters; the glow alpha alternates between 27 and 19 for
        // even and odd letters.
        for(int n=0;n<origins.length;n++){
            float o=origins[n];
            Area glow=polygon(o+6,1, o+28,1, o+20,10, o+4,10); glow.transform(AffineTransform.getShearInstance(-0.055,0)); g.setColor(new Color(216,156,255,n%2==0?27:19)); g.fill(glow);
            Area dark=polygon(o+3,52, o+20,44, o+34,60, o+23,68, o+2,68); dark.transform(AffineTransform.getShearInstance(-0.055,0)); g.setColor(new Color(66,18,111,44)); g.fill(dark);
        }
        g.setStroke(new BasicStroke(.82f, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER)); g.setColor(new Color(68,20,112,130));
        Path2D seams=new Path2D.Float(); seams.moveTo(11,47); seams.lineTo(13,42); seams.lineTo(20,42); seams.moveTo(160,3); seams.lineTo(157,8); seams.lineTo(163,12); seams.moveTo(278,49); seams.lineTo(283,53); seams.lineTo(281,61); seams.moveTo(409,56); seams.lineTo(414,51); seams.lineTo(420,53); g.draw(seams);
        g.setClip(oldClip);
    }

    /** Preview entry point. */
    public static void main(String[] arguments) throws Exception {
        Path output=Path.of(arguments.length==0?"work/pause-classic-java/HorizonBlockWordmark-preview.png":arguments[0]);
        ImageIO.write(rasterize(1200, 220), "png", output.toFile());
    }
}
