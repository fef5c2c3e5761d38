/*
 * Drives the MobileFontTest MIDlet through a headless MicroEmulator and checks what it displays.
 * Each test relaunches the emulator in start, then uses shown to drain the display's event queue
 * before reading the current Displayable. The paint test renders the canvas into an offscreen
 * Image and probes its pixels by colour and with hasText.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.DeviceDisplay;

/**
 * Starts the MIDlet in MicroEmulator with no window, as the emulator itself starts it.
 */
public class MobileFontTestTest
{
	MobileFontTest m_midlet;

	@Before
	public void start()
	{
		// Set before launch so AWT opens no window.
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--appclassloader", "system", "MobileFontTest" });
		// The emulator created the MIDlet by class name, so the running instance is fetched from
		// the bridge.
		m_midlet = (MobileFontTest) MIDletBridge.getCurrentMIDlet();
	}

	@Test
	public void startShowsTheSameFullScreenCanvas() throws InterruptedException
	{
		Displayable current = shown();
		assertTrue(current instanceof FontUseage);
		DeviceDisplay screen = DeviceFactory.getDevice().getDeviceDisplay();
		assertEquals(screen.getFullWidth(), current.getWidth());
		assertEquals(screen.getFullHeight(), current.getHeight());

		// A pause and restart must keep the very same Displayable, not build a new one.
		m_midlet.pauseApp();
		m_midlet.startApp();
		assertSame(current, shown());
	}

	@Test
	public void paintsTheFontDemo() throws InterruptedException
	{
		FontUseage canvas = (FontUseage) shown();
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		Image image = Image.createImage(width, height);
		canvas.paint(image.getGraphics());
		int[] rgb = new int[width * height];
		image.getRGB(rgb, 0, width, 0, 0, width, height);
		Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		int line = font.getHeight();

		// Alpha is masked off; this background point must be white.
		assertEquals(0xFFFFFF, rgb[(height / 4) * width + width / 2] & 0xFFFFFF);
		int red = 0;
		for (int x = 0; x < width; x++)
			if ((rgb[(height >> 1) * width + x] & 0xFFFFFF) == 0xFF0000)
				red++;
		// Up to three pixels of the middle row may differ from pure red.
		assertTrue(red + " of " + width, red >= width - 3);
		assertTrue(hasText(rgb, width, 0, 0, width >> 1, 2 * line));
		assertTrue(hasText(rgb, width, 0, height - line, width >> 1, height));
		assertTrue(hasText(rgb, width, width >> 1, height - line, width, height));

		char[] text = "Calculated H-Center".toCharArray();
		int left = 0;
		// Finds the leftmost column with text in the band one line below the middle row.
		while (!hasText(rgb, width, left, (height >> 1) + line, left + 1, (height >> 1) + 2 * line))
			left++;
		// For width 240 and text 100 wide, expected is 120 - 50 = 70.
		int expected = (width >> 1) - (font.charsWidth(text, 0, text.length) >> 1);
		assertTrue(left + " vs " + expected, Math.abs(left - expected) <= 2);
	}

	@Test
	public void exitTellsTheEmulator()
	{
		m_midlet.exit();
		// After exit the bridge must no longer report this MIDlet as current.
		assertNotSame(m_midlet, MIDletBridge.getCurrentMIDlet());
	}

	/** Waits for the display's pending events, setCurrent among them, and returns what it shows. */
	Displayable shown() throws InterruptedException
	{
		Display display = Display.getDisplay(m_midlet);
		CountDownLatch done = new CountDownLatch(1);
		// The latch opens only after the events queued before it have run.
		display.callSerially(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
		return display.getCurrent();
	}

	/** The font is antialiased: a text pixel is one dark in every channel. */
	static boolean hasText(int[] rgb, int width, int x0, int y0, int x1, int y1)
	{
		for (int y = y0; y < y1; y++)
			for (int x = x0; x < x1; x++)
				if ((rgb[y * width + x] & 0x808080) == 0)
					return true;
		return false;
	}
}
