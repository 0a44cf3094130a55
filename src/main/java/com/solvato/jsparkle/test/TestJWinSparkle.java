/*
 * Windows demo that builds a frame with one Check for Updates button, sets up a JWinSparkle
 * instance with app details and an appcast URL, and initialises it. The button asks for an update
 * check with its UI, and closing the window calls cleanUp.
 */
package com.solvato.jsparkle.test;

import com.solvato.jsparkle.JWinSparkle;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class TestJWinSparkle {
	private JFrame frame = new JFrame("Test JSparkle");
	JWinSparkle sparkle;
	
	public  static void main(String[] args) {
		new TestJWinSparkle();
	}
	
	public TestJWinSparkle() {
		// Create GUI
		frame.setSize(800, 600);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		// The window is shown only after sparkle is set up, so a close or a click on the event
		// thread always finds it.
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Window listeners run before the frame's EXIT_ON_CLOSE handling ends the JVM, so
				// cleanUp gets its turn first.
				sparkle.cleanUp();
			}
		});
		JButton button = new JButton("Check for Updates");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				sparkle.checkUpdateWithUI();
			}
		});
		button.setMaximumSize(new Dimension(100, 40));
		frame.add(button);
		frame.setLocationRelativeTo(null);
		
		// This is assigned outside the try, so both listeners see an instance even if a setup call
		// below throws.
		sparkle = new JWinSparkle();
		try {
			sparkle.setAppDetails("Example Audio Company", "JWinSparkleTest", "1.0.0");
			sparkle.setAppCastURL("http://updates.example/sparkletest/appcast.xml");
			sparkle.init();
		} catch (Exception e) {
			e.printStackTrace();
		}
		frame.setVisible(true);
	}
}
