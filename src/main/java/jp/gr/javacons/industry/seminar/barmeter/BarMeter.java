/*
 * Draws a vertical bar, filled from the bottom in the foreground colour, whose height is the
 * value's share of the range between minimum and maximum. It paints through an offscreen image.
 * setValue stores the value and asks for a repaint. paint builds the buffer on first use or after
 * a resize event has set resizeFlag, then fills it with the background, draws the bar and copies
 * the buffer to the screen.
 */
package jp.gr.javacons.industry.seminar.barmeter;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ComponentEvent;
import java.io.Serializable;

public class BarMeter extends Component implements Serializable {
	protected transient Image image = null;
	protected transient Graphics graphics = null;
	protected int width = 0;
	protected int height = 0;
	protected boolean resizeFlag = false;

	protected double minimum = 0;
	protected double maximum = 100;
	
	// クライアントフレームワークに呼び出されるメソッド群
	public Dimension getPreferredSize() {
		return this.getMinimumSize();
	}
	public Dimension getMinimumSize() {
		return new Dimension(50, 100);
	}
	public void setMinimum(double minimum) { this.minimum = minimum; }
	public double getMinimum() { return this.minimum; }
	public void setMaximum(double maximum) { this.maximum = maximum; }
	public double getMaximum() { return this.maximum; }
	
	protected double value = 0;
	public void setValue(double value) {
		this.value = value;
		this.repaint();
	}
	protected void drawBar(Graphics g_, double value_) {
		// For example, with minimum 0, maximum 100, value 25 and height 200, h_ is 50 and y_ is
		// 150, so the bar covers rows 150 to 199.
		double h_ = (value_ - this.minimum) / (this.maximum - this.minimum) * this.height;
		int y_ = this.height - (int)h_;
		g_.setColor( getForeground() );
		g_.fillRect( 0, y_, this.width, (int)h_ );
	}
	
	// ダブリ緩和処理
	public void update(Graphics g) { this.paint(g); }
	public void createBufferImage() {
		Dimension d_ = this.getSize();
		this.width = d_.width;
		this.height = d_.height;
		// At zero size no buffer is made and image stays null, so the next paint tries again.
		if (this.width != 0 && this.height != 0) {
			// Frees the old buffer before replacing it with one of the new size.
			if (this.image != null) { this.graphics.dispose(); this.image.flush(); }
			this.image = this.createImage(this.width, this.height);
			this.graphics = this.image.getGraphics();
		}
	}
	public void paint(Graphics g) {
		if (this.image == null || this.resizeFlag) {
			this.createBufferImage();
			this.resizeFlag = false;
		}
		// サイズが0の間はバッファが作られない
		if (this.graphics == null) return;
		this.graphics.setColor(this.getBackground());
		this.graphics.fillRect(0, 0, this.width, this.height);

		this.drawBar(this.graphics, this.value);
		
		if (this.image != null) g.drawImage(this.image, 0, 0, this.width, this.height, this);
	}
	// リサイズ時にバッファを作り直す
	public BarMeter() {
		this.enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
	}
	public void processComponentEvent(ComponentEvent e) {
		if (e.getID() == ComponentEvent.COMPONENT_RESIZED) {
			// Only sets a flag, so the buffer is rebuilt on the next paint, inside the painting
			// path.
			this.resizeFlag = true;
			this.repaint();
		}
		super.processComponentEvent(e);
	}
}
