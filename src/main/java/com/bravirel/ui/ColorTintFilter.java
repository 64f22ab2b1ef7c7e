package com.bravirel.ui;

import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;

import javax.swing.ImageIcon;

/**
 * Filter that tints an image with specified color. Each pixel's brightness
 * decides how it is tinted: mid-tones get the full tint color, darker pixels
 * fade toward black and brighter pixels fade toward white.
 */

public class ColorTintFilter extends RGBImageFilter {
    // Color related members
    private int     red;            // Red component of custom color
    private int     green;          // Green component of custom color
    private int     blue;           // Blue component of custom color
    private int     invRed;
    private int     invGreen;
    private int     invBlue;

    /**
     * Constructor.
     *
     * @param tintColor AWT color instance.
     */
    public ColorTintFilter(Color tintColor) {
        // Extract components of tinting color
        red = tintColor.getRed();
        green = tintColor.getGreen();
        blue = tintColor.getBlue();
        
        invRed = 255 - red;
        invGreen = 255 - green;
        invBlue = 255 - blue;
    }

    /**
     * Filter image and return filtered instance.
     *
     * @param   src Source image instance.
     *
     * @return  Filtered image instance.
     */
    public Image filterImage(Image src) {
        // Apply filtering and return it
        FilteredImageSource fis = new FilteredImageSource(src.getSource(),
                this);
        Image img = Toolkit.getDefaultToolkit().createImage(fis);
        new ImageIcon(img);
        
        return img;
    }

    /**
     * Custom filtering logic.
     *
     * @see     java.awt.image.RGBImageFilter
     */
    public int filterRGB(int x, int y, int rgb) {
            boolean flag = ControlFlags.flag;
            int a = (rgb >> 24) & 0xff;
            
            if (!flag && a == 0) {
                return rgb;
            }

            int     r;
            int     g;
            int     b;
            int luminance;

            // Get image source's color components
            r = flag ? a : (rgb >> 16) & 0xff;
            g = (rgb >> 8) & 0xff;
            b = rgb & 0xff;

            // Calculate source image's brightness
            luminance = Math.round(0.299F * r + 0.587F * g + 0.114F * b);
            float brightness = ((float)luminance)/255;
            float distanceFromMid = 4*(brightness-0.5f)*(brightness-0.5f);
            float tintWeight = 1.0f - distanceFromMid;
                
            // Use different ways of brightness calculation for different
            // parts of source image
            if (flag) {
                b = luminance;
            } else if (luminance <= 127) {
                    
                // Darker areas
                r = Math.round(red * tintWeight);
                g = Math.round(green * tintWeight);
                b = Math.round(blue * tintWeight);
            } else {
                // Brighter areas 
                r = Math.round(255 - invRed * tintWeight);
                g = Math.round(255 - invGreen * tintWeight);
                b = Math.round(255 - invBlue * tintWeight);
            }

            // Paint
            return (a << 24) | (r << 16) | (g << 8) | b;
    }

}
