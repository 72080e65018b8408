/*
 * Paints an animated, translucent hover effect over a 600 by 63 button area: sliding diagonal
 * bands with bright seams, two edge lines and two pulsing corner glints. render checks its inputs
 * and draws on a copy of the graphics context, so changes to clip, composite, paint and stroke
 * never reach the caller; every alpha is scaled by the intensity.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RadialGradientPaint;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.RoundRectangle2D;

/** Hover overlay for the pause menu action buttons. */
public final class HorizonCrystalHover {
    public static final int WIDTH=600;
    public static final int HEIGHT=63;

    private HorizonCrystalHover() {}

    /**
     * Draws cut bands, seams and corner glints for the given hover time and intensity.
     */
    public static void render(Graphics2D g, double progress, double intensity) {
        // A non-positive intensity, including negative infinity, returns before the finiteness
        // check, so nothing is drawn and nothing is thrown.
        if (intensity <= 0) {
            return;
        }
        if (!Double.isFinite(progress) || !Double.isFinite(intensity)) {
            throw new IllegalArgumentException("Finite hover time/intensity required");
        }
        if (intensity > 1) {
            throw new IllegalArgumentException("Hover intensity must be between zero and one");
        }
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            renderSelected(g2, progress, intensity);
        } finally {
            g2.dispose();
        }
    }

    /** Translucent cut bands with bright seams and subtle corner glints. */
    private static void renderSelected(Graphics2D g, double p, double a) {
        Shape previous = g.getClip();
        g.clip(new RoundRectangle2D.Double(2,2,596,59,10,10));
        // Eight bands, 105 units apart, starting one period left of the edge; the (p*15)%105 term
        // drifts them right and wraps every 7 time units, and the sine wobble adds up to ±8.
        for (int i=-1;i<7;i++) {
            double origin=i*105+Math.sin(p*1.7+i*.9)*8+(p*15)%105;
            // Band alpha pulses between 0.055 and 0.09 of the intensity.
            float alpha=(float)(a*(.055+.035*(.5+.5*Math.sin(p*2.3+i*.8))));
            g.setComposite(AlphaComposite.SrcOver.derive(alpha));
            Path2D band=new Path2D.Double(); band.moveTo(origin-60,2); band.lineTo(origin+25,2); band.lineTo(origin+85,59); band.lineTo(origin-9,45); band.closePath();
            g.setPaint(new GradientPaint((float)(origin-20),0,new Color(233,178,255),(float)(origin+45),HEIGHT,new Color(74,12,145)));
            g.fill(band);
            g.setComposite(AlphaComposite.SrcOver.derive((float)(a*.11)));
            g.setColor(new Color(245,217,255)); g.setStroke(new BasicStroke(.9f)); g.draw(new Line2D.Double(origin-60,2,origin-9,45)); g.draw(new Line2D.Double(origin-9,45,origin+85,59));
        }
        g.setComposite(AlphaComposite.SrcOver.derive((float)(a*(.32+.12*Math.sin(p*3)))));
        g.setColor(new Color(238,192,255)); g.setStroke(new BasicStroke(1.35f)); g.drawLine(12,2,588,2); g.drawLine(10,60,590,60);
        // The clip is lifted before the glints, so their 11-unit halos can reach past the rounded
        // rectangle.
        g.setClip(previous); g.setComposite(AlphaComposite.SrcOver);
        // Raising the clamped sine to the eighth power turns it into short flashes; the second
        // glint lags the first by a phase of 1.4, about 0.33 time units.
        glint(g,12,8,a*Math.pow(Math.max(0,Math.sin(p*4.2)),8));
        glint(g,588,55,a*Math.pow(Math.max(0,Math.sin(p*4.2-1.4)),8));
    }

    private static void glint(Graphics2D g,double x,double y,double light){
        // Glints below 0.02 are skipped entirely.
        if(light<.02)return; g.setComposite(AlphaComposite.SrcOver.derive((float)(light*.8)));
        g.setPaint(new RadialGradientPaint((float)x,(float)y,11,new float[]{0,.25f,1},new Color[]{new Color(255,247,255,240),new Color(228,166,255,160),new Color(193,102,255,0)})); g.fill(new Ellipse2D.Double(x-11,y-11,22,22));
        g.setColor(new Color(255,244,255,220)); g.setStroke(new BasicStroke(1.1f)); g.draw(new Line2D.Double(x-8,y,x+8,y)); g.draw(new Line2D.Double(x,y-8,x,y+8)); g.setComposite(AlphaComposite.SrcOver);
    }
}
