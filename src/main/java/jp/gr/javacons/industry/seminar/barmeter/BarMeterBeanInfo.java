/*
 * Describes BarMeter to JavaBeans builder tools. It exposes four properties, the setValue(double)
 * method, a bean descriptor carrying an extra attribute, and 16- and 32-pixel colour icons. The
 * descriptors are resolved against beanClass, and lookup failures become Errors.
 */
package jp.gr.javacons.industry.seminar.barmeter;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class BarMeterBeanInfo extends SimpleBeanInfo {
	public BarMeterBeanInfo() {
	}
	
	private final Class beanClass = BarMeter.class;
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Each descriptor finds its getter and setter by naming convention. minimum and
			// maximum come from BarMeter, and foreground and background come from Component.
			java.beans.PropertyDescriptor p_minimum = new java.beans.PropertyDescriptor("minimum", this.beanClass);
			java.beans.PropertyDescriptor p_maximum = new java.beans.PropertyDescriptor("maximum", this.beanClass);
			java.beans.PropertyDescriptor p_foreground = new java.beans.PropertyDescriptor("foreground", this.beanClass);
			java.beans.PropertyDescriptor p_background = new java.beans.PropertyDescriptor("background", this.beanClass);
			return new java.beans.PropertyDescriptor [] {
				p_minimum, p_maximum, p_foreground, p_background
			};
		} catch (IntrospectionException e) {
			// ここに到達することはない．
			throw new Error(e.toString());
		}
	}
	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		try {
			// Double.TYPE selects the primitive double parameter, not Double.
			java.beans.MethodDescriptor md_setValue__double__ = new java.beans.MethodDescriptor(this.beanClass.getMethod("setValue", new Class[] { Double.TYPE }));
			return new java.beans.MethodDescriptor[] { md_setValue__double__ };
		} catch (NoSuchMethodException e) {
			// ここに到達することはない．
			throw new Error(e.toString());
		}
	}
	public java.beans.BeanDescriptor getBeanDescriptor() {
		BeanDescriptor r_ = new BeanDescriptor(this.beanClass);
		// Adds the named attribute "hidden-state" to the descriptor for tools that read it.
		r_.setValue("hidden-state", Boolean.TRUE);
		return r_;
	}
	public java.awt.Image getIcon(int iconType) {
		Image r_ = null;
		// loadImage reads the file relative to this class. Monochrome icon types return null,
		// meaning no icon.
		if (iconType == BeanInfo.ICON_COLOR_16x16)
			r_ = loadImage("barmeter16.gif");
		else if (iconType == BeanInfo.ICON_COLOR_32x32)
			r_ = loadImage("barmeter32.gif");
		return r_;
	}
}
