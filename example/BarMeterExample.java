/*
 * Reads BarMeter's BeanInfo through the Introspector and puts a new meter alone in a packed Frame
 * titled with the bean's name. It then drives the meter only by reflection through the
 * descriptors. With three arguments it writes minimum and maximum from the last two, reads back
 * and prints every property, and sets the value by invoking the setValue descriptor with the first
 * argument. The frame is shown last and disposed when its window is closed.
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

import jp.gr.javacons.industry.seminar.barmeter.BarMeter;

/**
 * Uses BarMeter as a builder tool and an application do: through its BeanInfo, then alone in a window.
 * java -cp target/barmeter-1.0.jar example/BarMeterExample.java VALUE [MINIMUM MAXIMUM]
 */
public class BarMeterExample {
	public static void main(String[] args) throws Exception {
		if (args.length != 1 && args.length != 3) {
			System.out.println("usage: java -cp target/barmeter-1.0.jar example/BarMeterExample.java VALUE [MINIMUM MAXIMUM]");
			return;
		}
		BeanInfo info_ = Introspector.getBeanInfo(BarMeter.class);
		BeanDescriptor bean_ = info_.getBeanDescriptor();
		BarMeter meter_ = new BarMeter();
		Frame frame_ = new Frame(bean_.getName());
		frame_.setIconImage(info_.getIcon(BeanInfo.ICON_COLOR_32x32));
		frame_.add(meter_);
		frame_.pack();
		frame_.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				frame_.dispose();
			}
		});

		System.out.println(bean_.getName() + " hidden-state=" + bean_.getValue("hidden-state"));
		for (PropertyDescriptor p_ : info_.getPropertyDescriptors()) {
			// Maps minimum to args[1] and maximum to args[2]; 0 marks any other property, which is
			// only read and never written.
			int i_ = p_.getName().equals("minimum") ? 1 : p_.getName().equals("maximum") ? 2 : 0;
			if (i_ > 0 && args.length == 3) p_.getWriteMethod().invoke(meter_, Double.valueOf(args[i_]));
			System.out.println("property " + p_.getName() + " = " + p_.getReadMethod().invoke(meter_));
		}
		for (MethodDescriptor m_ : info_.getMethodDescriptors()) {
			System.out.println("method " + m_.getMethod());
			// Double.valueOf boxes the argument, and Method.invoke unwraps it for a double
			// parameter; a non-numeric VALUE throws NumberFormatException here.
			if (m_.getName().equals("setValue")) m_.getMethod().invoke(meter_, Double.valueOf(args[0]));
		}
		frame_.setVisible(true);
	}
}
