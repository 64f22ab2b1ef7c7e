/*
 * Shows a fixed-size about window: a logo row above a read-only, see-through text pane whose text
 * is built once per class load from resource strings, a decoded font's family and size, and a
 * system property. getInstance hands back the current window while it is visible and otherwise
 * builds a new one placed over a parent frame. Every literal string passes through toXorChars and
 * then decodeString before use. The static block runs before the strings array below is filled, so
 * it must not read strings.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;

import com.bravirel.core.BuildFlags;
import com.bravirel.ui.ThemeSupport;

class AboutFrame extends JFrame
{
	/**
	 * Synchronized on the class so two callers cannot both create a window; a hidden or disposed
	 * instance is replaced by a new frame, not shown again.
	 */
	static synchronized AboutFrame getInstance(Frame parent)
	{
		if (instance != null && instance.isVisible())
			return instance;

		// If no MainFrame exists, parent stays null and setLocationRelativeTo centers the window
		// on the screen.
		parent = (parent != null) ? parent : findAppFrame();

		instance = new AboutFrame(parent);
		return instance;
	}

	private static MainFrame findAppFrame()
	{
		// getFrames lists every frame the application has created, visible or not; the first
		// MainFrame in that order wins.
		final Frame[] frames = Frame.getFrames();
		for (int i = 0; i < frames.length; ++i)
			if (frames[i] instanceof MainFrame)
				return (MainFrame)frames[i];

		return null;
	}

	private AboutFrame(Frame parent)
	{
		super();
		setResizable(false);
		if (BuildFlags.hasFrameMenuBars())
			setJMenuBar(new AppMenuBar(this));

		final ResourceManager resourceManager = ResourceManager.getInstance();
		resourceManager.setupFrame(this, strings[5]);

		final JTextPane textPane = new JTextPane();
		textPane.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		textPane.setEditable(false);
		textPane.setOpaque(false);
		// The content type must be set before setText so the text is parsed by the matching editor
		// kit.
		textPane.setContentType(strings[1]);
		textPane.setText(aboutText);
		textPane.addHyperlinkListener(new HyperlinkOpener(this));

		// Kept in a field so getImage can hand it to other code, such as ContentPanel, which is
		// given this frame.
		image = resourceManager.getImage(strings[3]);
		// waits for the image to finish loading
		new ImageIcon(image);
		final JLabel logolabel = new JLabel(resourceManager.getIcon(strings[0]));
		final JPanel logoPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		logoPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 0, 8));
		logoPanel.setOpaque(false);
		logoPanel.add(logolabel);
		
		final JPanel contentPanel = new ContentPanel(this, new BorderLayout());
		contentPanel.setBackground(new Color(0, 55, 111));
		contentPanel.setOpaque(false);
		contentPanel.add(logoPanel, BorderLayout.NORTH);
		contentPanel.add(textPane, BorderLayout.CENTER);
		setContentPane(contentPanel);
		ThemeSupport.applyTo(contentPanel);
		// Packing first gives the frame its final size, so the centering that follows uses the
		// real dimensions.
		pack();
		setLocationRelativeTo(parent);
	}

	static Image getImage(AboutFrame frame)
	{
		return frame.image;
	}

	/**
	 * Computed once at class initialization, so resource and property changes after that are not
	 * reflected in later windows.
	 */
	private static final String aboutText;
	static {
		// Consumed in pairs by the loop below, so the length must stay even or parts[i + 1]
		// throws.
		final String[] parts = new String[]{
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars("")),
			decodeString(toXorChars(""))
		};
		final ResourceManager rm = ResourceManager.getInstance();
		final String introText = rm.getString(decodeString(toXorChars("")));
		final String formattedText = MessageFormat.format(rm.getString(decodeString(toXorChars(""))), decodeString(toXorChars("")), decodeString(toXorChars("")));
		final String systemInfoText = MessageFormat.format(rm.getString(decodeString(toXorChars(""))), System.getProperties().getProperty(decodeString(toXorChars(""))));
		final String closingText = rm.getString(decodeString(toXorChars("")));
		final String footerText = rm.getString(decodeString(toXorChars("")));
		final StringBuffer sb = new StringBuffer();
		final Font font = Font.decode(decodeString(toXorChars("")));
		sb.append(decodeString(toXorChars("")))
			.append(decodeString(toXorChars("")))
			.append(font.getFamily())
			.append(decodeString(toXorChars("")))
			.append(font.getSize())
			.append(decodeString(toXorChars("")))
			.append(introText)
			.append(decodeString(toXorChars(""))).append(formattedText)
			.append(decodeString(toXorChars(""))).append(systemInfoText)
			.append(decodeString(toXorChars(""))).append(closingText)
			.append(decodeString(toXorChars(""))).append(footerText);
		// With four parts, i takes 0 and 2, joining parts 0 with 1 and parts 2 with 3.
		for (int i = 0; i < parts.length; i += 2)
			sb.append(decodeString(toXorChars(""))).append(parts[i]).append(decodeString(toXorChars(""))).append(parts[i + 1]).append(decodeString(toXorChars("")));
		aboutText = sb.toString();
	}

	private Image image;
	private static AboutFrame instance;

	private static final String strings[] = new String[]{
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
		decodeString(toXorChars("")),
	};

	/**
	 * toCharArray returns a new array, so decodeString may overwrite it in place.
	 */
	private static char[] toXorChars(String input)
	{
		char chars[] = input.toCharArray();
		// single-character strings carry an extra mask on their only character
		if (chars.length == 1)
			chars[0] ^= 0x7b;

		return chars;
	}

	private static String decodeString(char[] encodedString)
	{
		// each character is masked with a key cycling through five values
		int key = 0x7b;
		for (int i = 0; i < encodedString.length; ++i)
		{
			// The starting value of key is always replaced here before use; for example, index 6
			// gives 6 % 5 = 1 and key 0x3e.
			switch (i % 5)
			{
				case 0:
					key = 0x5b;
					break;
				case 1:
					key = 0x3e;
					break;
				case 2:
					key = 0x48;
					break;
				case 3:
					key = 0x1d;
					break;
				case 4:
					key = 0x7b;
					break;
			}

			encodedString[i] ^= key;
		}

		// Interning makes equal decoded strings share one instance.
		return new String(encodedString).intern();
	}
}
