package com.bravirel.ui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Window that captures an area of the screen: Capture selects the area on the
 * window's screen, the preview shows it, Save writes it to a PNG file and Copy
 * puts it on the clipboard.
 */
public class RuntimeFlags extends JFrame implements AppConfig, Host, Transferable {
    final CaptureSettings areaSelector = new CaptureSettings(this, new OverlayCaptureListener(this));
    BufferedImage capture;
    private BufferedImage copied;
    final ScreenInfoPanel preview = new ScreenInfoPanel(this);
    final JButton saveButton = new JButton("Save");
    final JButton copyButton = new JButton("Copy");

    public RuntimeFlags() {
        JButton captureButton = new JButton("Capture");
        captureButton.addActionListener(new DeviceChangeHandler(this));
        this.saveButton.addActionListener(e -> save());
        this.copyButton.addActionListener(e -> copy());
        this.saveButton.setEnabled(false);
        this.copyButton.setEnabled(false);
        JPanel buttons = new JPanel();
        buttons.add(captureButton);
        buttons.add(this.saveButton);
        buttons.add(this.copyButton);
        getContentPane().add(this.preview, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    /** Writes the capture to a PNG file the user picks. */
    void save() {
        JFileChooser chooser = new JFileChooser();
        chooser.addChoosableFileFilter(new ImageFileFilter(this));
        chooser.setFileFilter(new ExtensionFileFilter(this, "PNG", new String[] { "png" }));
        if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            if (file.getName().indexOf('.') < 0) {
                file = new File(file.getPath() + ".png");
            }
            try {
                ImageIO.write(this.capture, "png", file);
            } catch (IOException e) {
                Toolkit.getDefaultToolkit().beep();
            }
        }
    }

    /** Puts the capture on the clipboard. */
    void copy() {
        this.copied = this.capture;
        getToolkit().getSystemClipboard().setContents(this, null);
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { DataFlavor.imageFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.imageFlavor.equals(flavor);
    }

    /** The capture last copied, for the clipboard. */
    public Object getTransferData(DataFlavor flavor) {
        return this.copied;
    }
}
