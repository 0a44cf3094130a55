/*
 * Opens a demo window with a tab bar of preference icons above a combo box, for trying the tab
 * widget and the layout by hand. main only schedules the work on the Swing event thread. There the
 * icons are loaded from the widget library's bundled resources and the tabs are added to the bar.
 * The frame is then built with MigLayout, sized, placed and shown.
 */
package com.solvato.test;

import com.explodingpixels.macwidgets.DPreferencesTabBar;
import com.explodingpixels.macwidgets.PreferencesTabBar;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import net.miginfocom.swing.MigLayout;

public class TestPreferencesBar
{
    /**
     * @param args the command line arguments
     */
    public static void main(String[] args)
    {
        // Swing components must be created and shown on the event dispatch thread, so all
        // construction happens inside this Runnable.
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                // use the PreferencesTabBar.
                ImageIcon general = new ImageIcon(DPreferencesTabBar.class.getResource("/com/explodingpixels/macwidgets/icons/PreferencesGeneral.png"));
                // Icons are resolved relative to the library's class so the images load from its
                // jar on the classpath.
                ImageIcon accounts = new ImageIcon(DPreferencesTabBar.class.getResource("/com/explodingpixels/macwidgets/icons/UserAccounts.png"));
                ImageIcon mobileMe = new ImageIcon(DPreferencesTabBar.class.getResource("/com/explodingpixels/macwidgets/icons/DotMac.png"));

                final PreferencesTabBar tabBar = new PreferencesTabBar();
                tabBar.addTab("General", general, null);
                tabBar.addTab("Accounts", accounts, null);
                tabBar.addTab("MobileMe", mobileMe, null);
                tabBar.addTab("General", general, null);
                
                JFrame window = new JFrame("A Java Preferences Window");
                JComboBox jb = new JComboBox(new String[]{"\u00b4Anna","Ben","Carla"});
                
                // flowy stacks components vertically; the column has 20-pixel gaps on each side
                // and fills and grows, and the row starts after a 20-pixel gap.
                window.setLayout(new MigLayout("flowy", "20[fill,grow]20", "20[fill]"));
                // dock north pins the tab bar to the top edge outside the flow, so the combo box
                // takes the first flow cell below it.
                window.add(tabBar.getComponent(),"grow, dock north");
                window.add(jb,"");
                window.setSize(500, 400);
                window.setLocationRelativeTo(null);
                // This absolute position replaces the centering just applied, putting the window's
                // top-left corner at x 1600, y 200.
                window.setLocation(1600,200);
                // Closing disposes only this frame instead of calling System.exit.
                window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                window.setVisible(true);

            }
        });
    }
}
