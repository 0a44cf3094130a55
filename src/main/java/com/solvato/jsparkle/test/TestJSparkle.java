/*
 * Mac demo that opens an 800 by 600 window showing the CFBundleVersion from JNativeMac, then
 * starts Sparkle through JMacSparkle with its default settings.
 */
package com.solvato.jsparkle.test;

import com.solvato.jnative.mac.JNativeMac;
import com.solvato.jsparkle.JMacSparkle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.WindowConstants;

public class TestJSparkle {
	private JFrame frame = new JFrame("Test JSparkle");
	
	public  static void main(String[] args) {
		new TestJSparkle();
	}
	
	public TestJSparkle() {
		// Create GUI
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		frame.add(new JLabel(String.format("CFBundleVersion: %s", JNativeMac.GetCFBundleVersion())));
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
		
		// Creating the object first loads the JSparkle library; init then passes a startup check
		// of true and an interval of 86400.
		JMacSparkle sparkle = new JMacSparkle();
		try {
			sparkle.init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
