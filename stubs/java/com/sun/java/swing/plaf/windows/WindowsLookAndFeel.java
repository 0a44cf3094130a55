/*
 * Stand-in for the Windows look and feel, which only Windows JDKs hold: PlainButton.setOpaque
 * tests instanceof against it on every platform. A plain look and feel with nothing of its own.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Unlike the JDK's, this reports supported everywhere.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel
{
}
