/*
 * Checks, through the Introspector alone, what a builder tool is offered for BarMeter. It expects
 * exactly four properties, setValue(double) as the only method, a hidden-state flag on the bean
 * descriptor, and colour icons at 16 and 32 pixels with no mono 16x16 one.
 */
package jp.gr.javacons.industry.seminar.barmeter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;

import org.junit.Test;

/** What a builder tool sees of the bean through the Introspector. */
public class BarMeterBeanInfoTest {
	@Test
	public void builderSeesPropertiesMethodAndIcons() throws Exception {
		BeanInfo info_ = Introspector.getBeanInfo(BarMeter.class);
		Set<String> names_ = new HashSet<String>();
		for (PropertyDescriptor p_ : info_.getPropertyDescriptors()) names_.add(p_.getName());
		// Comparing sets ignores descriptor order; any extra property, such as an inherited one,
		// makes the sets differ and fails the test.
		assertEquals(new HashSet<String>(Arrays.asList("minimum", "maximum", "foreground", "background")), names_);

		MethodDescriptor[] methods_ = info_.getMethodDescriptors();
		assertEquals(1, methods_.length);
		assertEquals("setValue", methods_[0].getName());
		// The parameter types pin the single descriptor to the double overload, not just any
		// method named setValue.
		assertArrayEquals(new Class<?>[] { double.class }, methods_[0].getMethod().getParameterTypes());

		assertEquals(Boolean.TRUE, info_.getBeanDescriptor().getValue("hidden-state"));

		// ImageIcon waits for the image to load.
		ImageIcon small_ = new ImageIcon(info_.getIcon(BeanInfo.ICON_COLOR_16x16));
		assertEquals(16, small_.getIconWidth());
		assertEquals(16, small_.getIconHeight());
		ImageIcon large_ = new ImageIcon(info_.getIcon(BeanInfo.ICON_COLOR_32x32));
		assertEquals(32, large_.getIconWidth());
		assertEquals(32, large_.getIconHeight());
		// A null icon means the BeanInfo supplies no mono 16x16 image.
		assertNull(info_.getIcon(BeanInfo.ICON_MONO_16x16));
	}
}
