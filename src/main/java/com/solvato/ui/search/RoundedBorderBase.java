package com.solvato.ui.search;

import javax.swing.border.AbstractBorder;

/**
 * Base class of the rounded borders.
 */
public abstract class RoundedBorderBase extends AbstractBorder
{
}
