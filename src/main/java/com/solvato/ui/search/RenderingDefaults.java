/*
 * Builds one shared set of rendering hints and registers two UI defaults, once, in a static
 * initializer that runs when the class is first loaded.
 */
package com.solvato.ui.search;

import java.awt.Color;
import java.awt.RenderingHints;

import javax.swing.UIManager;

/**
 * Shared rendering hints and UI defaults.
 */
public final class RenderingDefaults extends UIManager
{
    public static RenderingHints renderingHints = null;

    static 
    {
        // A null map gives an empty hint set, which the puts below then fill.
        renderingHints = new RenderingHints(null);
        renderingHints.put(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        renderingHints.put(RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_DEFAULT);
        renderingHints.put(RenderingHints.KEY_INTERPOLATION,
                RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        renderingHints.put(RenderingHints.KEY_COLOR_RENDERING,
                RenderingHints.VALUE_COLOR_RENDER_SPEED);
        renderingHints.put(RenderingHints.KEY_STROKE_CONTROL,
                RenderingHints.VALUE_STROKE_NORMALIZE);
        renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
                RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED);

        /*
         * Color of the button panel separators.
         */
        UIManager.put("um.buttonpanel.separator", new Color(0xA4B4C3));

        // The value is stored as a Boolean through autoboxing, under this key in the UIManager
        // defaults.
        UIManager.put("um.antialiased", true);

    }
}
