package com.bravirel.export.xml;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;

/**
 * Shows an emoticon of a document as its image; an emoticon without an image
 * as a blank placeholder of the same size.
 */
class ElementView extends ComponentView {

    ElementView(Element element) {
        super(element);
    }

    protected Component createComponent() {
        Image image = AttributeMapper.getElementInfo(getElement().getAttributes()).getIcon().getImage();
        if (image == null) {
            image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        }
        return new JLabel(new ImageIcon(image));
    }
}
