/*
 * Picks face, light and shadow colors from whether the button is enabled and hovered. It then
 * passes these to the graphics object in order: a border rectangle, an inset face, one-pixel top
 * and left light strips, bottom and right shadow strips, a speckle pattern and the label.
 */
package unnamed;

public final class HorizonClassicPauseButton extends gje {
    private final gio font;
    private final String label;
    public HorizonClassicPauseButton(int x,int y,int width,int height,String label,gio font,gje.c action){
        super(x,y,width,height,yh.b(label),action,r);
        this.label=label; this.font=font;
    }
    @Override protected void b(gir graphics,int mouseX,int mouseY,float partial){
        int x=aT_(), y=aU_(), w=aS_(), h=aR_();
        boolean enabled=k, hovered=enabled&&(D()||aP_());
        int face=enabled?(hovered?0xff995dd0:0xff8050b4):0xff51415e;
        int light=enabled?(hovered?0xffd3a4f8:0xffad79dc):0xff74617f;
        int shadow=enabled?(hovered?0xff58347b:0xff4c2b70):0xff332a3d;
        graphics.a(x,y,x+w,y+h,0xff20162b);
        graphics.a(x+1,y+1,x+w-1,y+h-1,face);
        graphics.a(x+1,y+1,x+w-1,y+2,light);
        graphics.a(x+1,y+2,x+2,y+h-2,light);
        graphics.a(x+2,y+h-2,x+w-1,y+h-1,shadow);
        graphics.a(x+w-2,y+2,x+w-1,y+h-2,shadow);
        // Deterministic speckle texture across the button face.
        for(int i=0;i<36;i++){
            // Positions come from fixed modular steps, so the pattern is the same on every frame;
            // with w = 200 the first two speckles sit at x offsets 14 and 61. The max(1, ...)
            // keeps the modulus positive on tiny buttons, and px stays within 3..w-5.
            int px=3+(i*47+11)%Math.max(1,w-7), py=3+(i*13+7)%Math.max(1,h-6);
            graphics.a(x+px,y+py,x+px+2,y+py+1,i%2==0?0x0affffff:0x09000000);
        }
        HorizonMenuTheme.center(graphics,font,label,x+w/2,y+(h-8)/2,
                enabled?0xffeeeeee:0xffa09ba5);
    }
}
