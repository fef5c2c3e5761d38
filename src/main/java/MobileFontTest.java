/*
 * Builds the canvas once in the constructor and makes it the current display each time the MIDlet
 * starts; exit calls destroyApp before notifyDestroyed.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * Shows the font demonstration canvas.
 */
public final class MobileFontTest extends MIDlet
{
	FontUseage m_app;

	public MobileFontTest()
	{
		m_app = new FontUseage(false);
	}
	public void exit()
	{
		destroyApp(true);
		notifyDestroyed();
	}
	
	protected void startApp()
	{
		Display.getDisplay(this).setCurrent(m_app);        
	}

	protected void pauseApp()
	{		
	}
	
	protected void destroyApp(boolean unconditional)
	{		
	}
}
