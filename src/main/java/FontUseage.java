/*
 * Paints a white full-screen canvas that shows the small proportional font's height and baseline,
 * then draws text with different anchors: baseline-centred on a red middle line, in both bottom
 * corners, and centred by hand just below the middle. The constructor turns on full-screen mode
 * and requests a repaint, and each paint re-reads the canvas size into the fields.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class FontUseage extends GameCanvas 
{
	int width;
	int height;
	
	protected FontUseage( boolean suppressKeyEvents ) 
	{
		super( suppressKeyEvents );
        setFullScreenMode(true);
        repaint();
	}
	public void paint(Graphics g)
	{
		width = this.getWidth();
		this.height = this.getHeight();

		g.setColor(255,255,255);
		g.fillRect(0, 0, width, this.height);
		g.setColor(0,0,0);
		
        Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        g.setFont(font);
        
        // This local shadows the height field, so the canvas height is reached only as this.height
        // from here on.
        int height = font.getHeight();
        int baseline = font.getBaselinePosition();

  		g.drawString("Font height (T|L): "+height,1,1,Graphics.TOP | Graphics.LEFT);
  		g.drawString("Font baseline (T|L): "+baseline,1,1+height,Graphics.TOP | Graphics.LEFT);
  		
  		g.setColor(255, 0, 0);
  		g.drawLine(0,  this.height >> 1, width, this.height >> 1);
  		g.setColor(0,0,0);
  		g.drawString("At baseline, H-Centered",width >> 1, this.height >> 1, Graphics.BASELINE | Graphics.HCENTER);
  		  		
  		String tmp = "DOWN Anchor";
  		char[] tmpChar = new char[tmp.length()];
  		
  		for (int i = 0; i < tmpChar.length; i++)
  			tmpChar[i] = tmp.charAt(i);
  		// The anchor point is the bottom-right corner, two pixels in from both edges.
  		g.drawChars(tmpChar, 0, tmpChar.length, width-2,this.height-2,Graphics.BOTTOM | Graphics.RIGHT);
  		g.drawChars(tmpChar, 0, tmpChar.length, 1,this.height-2,Graphics.BOTTOM | Graphics.LEFT);
  		
  		
  		tmp = "Calculated H-Center";
  		tmpChar = new char[tmp.length()];
  		
  		for (int i = 0; i < tmpChar.length; i++)
  			tmpChar[i] = tmp.charAt(i);
  		int tmpWidth = font.charsWidth(tmpChar, 0, tmpChar.length);
  		// Centres the text by hand: a 240-pixel width and 100-pixel text give 120 - 50 = 70.
  		int xPos = (width >> 1) - (tmpWidth >> 1);
  		
  		g.drawChars(tmpChar, 0, tmpChar.length, xPos,(this.height >> 1) + height, Graphics.TOP | Graphics.LEFT);
	}

}
