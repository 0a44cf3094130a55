/*
 * Turns a clearable text field into a search box with a search icon on the left and a grey hint
 * when it is empty and unfocused; outside mac style it also paints a rounded white background. The
 * constructor wires SearchFocusListener and SearchTextListener to toggle the hint and report text
 * changes, and SearchAction to handle the field's action event. ClearIconListener and
 * SearchCursorListener react to the icons. positionIcon and getInsets keep the text clear of both
 * icons, and updateUI applies sizing and client properties only after construction.
 */
package com.solvato.ui.search;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.plaf.TextUI;

public class SearchField extends ClearableTextField
{

	/**
	 * Used as the default hint and compared against in SearchTextListener.
	 */
	static String placeholderText = "Search...";

	private String hintText;
	/**
	 * Package-visible so that the mouse listeners can hit-test the search icon.
	 */
	Rectangle searchIconBounds;
	private ImageIcon icon = null;
	private ImageIcon searchIcon;
	private Color hintColor = new Color(0x999999);
	/**
	 * The superclass constructor calls updateUI before field initializers run, so this flag is
	 * false until the constructor body sets it.
	 */
	private boolean searchConstructed = false;
	boolean hintVisible = false;

	public SearchField()
	{
		this.searchConstructed = true;
		if (!macStyle)
			setIconActive(true);
		// set the resource images
		URL url = getClass().getResource("/res/pics/search_icon2.png");
		if (url != null)
			searchIcon = icon = new ImageIcon(url);
		// fall back to a 16x16 area if the icon is missing
		this.searchIconBounds = new Rectangle(1, 1, (searchIcon != null) ? searchIcon.getIconWidth() : 16,
				(searchIcon != null) ? searchIcon.getIconHeight() : 16);
		if (!macStyle)
		{
			addMouseMotionListener(createCursorListener());
		}
		addFocusListener(new SearchFocusListener(this));
		addClearListener(new SearchTextListener(this));
		addActionListener(new SearchAction(this));

		setHintVisible(true);
		// Called again now that searchConstructed is true, so the non-mac sizing, border and icon
		// positions are applied.
		updateUI();
	}


	void setHintVisible(boolean visible)
	{
		// The hint falls back to the placeholder on first use.
		if (hintText == null)
			hintText = placeholderText;
		if (visible)
		{
			hintVisible = true;
			repaint();
		} else
		{
			hintVisible = false;
			repaint();
		}
	}

	/**
	 * Fires a property change on this field for the listeners of this package.
	 */
	void fireListenerPropertyChange(String propertyName, Object newValue)
	{
		firePropertyChange(propertyName, null, newValue);
	}

	@Override
	protected final MouseListener createMouseListener()
	{
		return new ClearIconListener(this);
	}

	private MouseMotionAdapter createCursorListener()
	{
		return new SearchCursorListener(this);
	}

	@Override
	public Insets getInsets()
	{
		if (macStyle)
		{
			return super.getInsets();
		} else
		{
			// Example: with a 16-pixel search icon the left inset is 26; the right inset is the
			// clear-icon width plus 8.
			return new Insets(0, (int) (searchIconBounds.getWidth() + 10), 0, (int) iconBounds.getWidth() + 8);
		}
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		//
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (macStyle)
		{
			if (hintVisible)
			{
				g2.setColor(hintColor);
				g2.drawString(hintText, 31, 19);
			}
		} else
		{
			g2.setColor(new Color(0x848484));
			// Three stacked rounded rectangles, each one pixel lower, give a grey edge, a lighter
			// inner edge and then the white fill.
			g2.fillRoundRect(0, 0, getWidth() - 3, getHeight() - 3, 23, 23);
			g2.setColor(new Color(0xd8d8d8));
			g2.fillRoundRect(0, 1, getWidth() - 3, getHeight() - 4, 22, 22);
			g2.setColor(Color.white);
			g2.fillRoundRect(0, 2, getWidth() - 4, getHeight() - 5, 21, 21);
			// paint icon if available
			if (icon != null)
			{
				icon.paintIcon(this, g, searchIconBounds.x, searchIconBounds.y);
			} else
			{
				// Magenta marks the icon area when the image could not be loaded.
				g.setColor(Color.MAGENTA);
				g.fillRect(searchIconBounds.x, searchIconBounds.y, searchIconBounds.width, searchIconBounds.height);
			}
			if (hintVisible)
			{
				g2.setColor(hintColor);
				g2.drawString(hintText, 28, 17);
			}

			// Painted again after the custom background so the text lands on top. The field is
			// non-opaque, so the UI paints no background over it.
			super.paintComponent(g2);
		}
	}

	@Override
	public void setUI(TextUI ui)
	{
		// In mac style the UI is set only once.
		if(macStyle && (getUI()!=null))
			return;
		super.setUI(ui);
	}

	@Override
	public void updateUI()
	{
		super.updateUI();
		// Skipped while the superclass constructor runs, because searchIconBounds and the icons do
		// not exist yet.
		if (!searchConstructed )
			return;
		//
		if (macStyle)
		{
			putClientProperty("JTextField.variant", "search");
			putClientProperty("Quaqua.TextField.style", "search");
		} else
		{
			// A height of 25 is fixed; the -1 width is passed to the layout unchanged.
			setMinimumSize(new Dimension(-1, 25));
			setPreferredSize(new Dimension(-1, 25));
			positionIcon();
			setOpaque(false);
			setBorder(null);
		}
	}

	@Override
	protected final void positionIcon()
	{
		if (macStyle)
		{
			iconBounds.x = getWidth() - getMargin().right - iconBounds.width - 6;
			iconBounds.y = (getHeight() - iconBounds.height) / 2;
		} else
		{
			// Example: width 200, right margin 2 and a 16-pixel icon give x = 200 - 2 - 16 - 5 =
			// 177; height 25 gives y = (25 - 16) / 2 = 4.
			iconBounds.x = getWidth() - getMargin().right - iconBounds.width - 5;
			iconBounds.y = (getHeight() - iconBounds.height) / 2;
		}
		// positionIcon can run before searchIconBounds is created, so it is skipped until then.
		if (searchIconBounds != null)
		{
			searchIconBounds.x = 5;
			// Example: height 25 and a 16-pixel icon give y = 9 / 2 + 1 = 5.
			searchIconBounds.y = (getHeight() - ((searchIcon != null) ? searchIcon.getIconHeight() : 16)) / 2
					+ 1;
		}
	}

	@Override
	protected final MouseMotionListener createMouseMotionListener()
	{
		return createCursorListener();
	}


}
