package jp.gr.javacons.industry.seminar.barmeter;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/** Runs the meter in a real AWT Frame (under Xvfb) and reads what it paints down its middle column. */
public class BarMeterTest {
	private final List<Frame> frames = new ArrayList<Frame>();

	@After
	public void disposeFrames() {
		for (Frame f_ : this.frames) f_.dispose();
	}

	private static BarMeter newMeter(double minimum_, double maximum_) {
		BarMeter r_ = new BarMeter();
		r_.setMinimum(minimum_);
		r_.setMaximum(maximum_);
		r_.setForeground(Color.RED);
		r_.setBackground(Color.WHITE);
		return r_;
	}

	/** Puts the meter alone in a packed Frame, at its preferred size of 50x100. */
	private void show(BarMeter meter_) throws Exception {
		Frame f_ = new Frame();
		this.frames.add(f_);
		f_.add(meter_);
		f_.pack();
		flushEvents();
	}

	/** Waits until the events posted so far, such as a resize, have been processed. */
	private static void flushEvents() throws Exception {
		EventQueue.invokeAndWait(() -> { });
	}

	/** Paints the meter and checks that exactly the bottom rows_ rows are foreground, the rest background. */
	private static void assertBar(BarMeter meter_, int rows_) {
		Dimension d_ = meter_.getSize();
		BufferedImage i_ = new BufferedImage(d_.width, d_.height, BufferedImage.TYPE_INT_RGB);
		Graphics g_ = i_.getGraphics();
		meter_.paint(g_);
		g_.dispose();
		for (int y_ = 0; y_ < d_.height; y_++) {
			Color c_ = y_ >= d_.height - rows_ ? meter_.getForeground() : meter_.getBackground();
			assertEquals("row " + y_, c_.getRGB(), i_.getRGB(d_.width / 2, y_));
		}
	}

	@Test
	public void showsValueOnItsScale() throws Exception {
		BarMeter meter_ = newMeter(50, 150);
		this.show(meter_);
		assertEquals(new Dimension(50, 100), meter_.getSize());
		meter_.setValue(75);
		assertBar(meter_, 25);
		meter_.setValue(125);
		assertBar(meter_, 75);
	}

	@Test
	public void rebuildsBufferOnResize() throws Exception {
		BarMeter meter_ = newMeter(0, 100);
		this.show(meter_);
		meter_.setValue(25);
		assertBar(meter_, 25);
		BufferedImage old_ = (BufferedImage) meter_.image;
		Graphics oldGraphics_ = meter_.graphics;
		meter_.setSize(50, 200);
		flushEvents();
		assertBar(meter_, 50);
		// The old buffer's graphics is disposed, so it no longer draws.
		oldGraphics_.fillRect(0, 0, 50, 100);
		assertEquals(Color.WHITE.getRGB(), old_.getRGB(25, 0));

		BufferedImage i_ = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		newMeter(0, 100).paint(i_.getGraphics());
		assertEquals(Color.BLACK.getRGB(), i_.getRGB(0, 0));
	}

	@Test
	public void keepsStateThroughSerialization() throws Exception {
		BarMeter meter_ = newMeter(10, 20);
		meter_.setValue(15);
		this.show(meter_);
		assertBar(meter_, 50);
		ByteArrayOutputStream bytes_ = new ByteArrayOutputStream();
		try (ObjectOutputStream out_ = new ObjectOutputStream(bytes_)) {
			out_.writeObject(meter_);
		}
		BarMeter copy_;
		try (ObjectInputStream in_ = new ObjectInputStream(new ByteArrayInputStream(bytes_.toByteArray()))) {
			copy_ = (BarMeter) in_.readObject();
		}
		assertEquals(10, copy_.getMinimum(), 0);
		assertEquals(20, copy_.getMaximum(), 0);
		assertEquals(15, copy_.value, 0);
		assertEquals(Color.RED, copy_.getForeground());
		assertEquals(Color.WHITE, copy_.getBackground());
		this.show(copy_);
		assertBar(copy_, 50);
	}
}
