package com.bravirel.export.xml;

import com.swabunga.spell.swing.autospell.AutoSpellViewFactory;

import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * The editor kit of rich documents: it makes {@link RichDocument}s, shows
 * emoticons as their icons, and pairs the reader and the writer of its
 * format ({@link #createTokenizer()}, {@link #createTagHandler()}); this one
 * is the rich-content XML pair.
 */
public class ParserFactory extends StyledEditorKit implements ViewFactory {

    public RichContentLoader createTokenizer() {
        return new RichContentLoader();
    }

    public XmlExporter createTagHandler() {
        return new XmlExporter();
    }

    public Document createDefaultDocument() {
        return new RichDocument();
    }

    public ViewFactory getViewFactory() {
        return this;
    }

    public View create(Element element) {
        if (AttributeMapper.getElementInfo(element.getAttributes()) != null) {
            return new ElementView(element);
        }
        return new AutoSpellViewFactory(super.getViewFactory()).create(element);
    }

    /** Text typed next to an emoticon does not take it over. */
    protected void createInputAttributes(Element element, MutableAttributeSet set) {
        super.createInputAttributes(element, set);
        set.removeAttribute(LinkKeys.COMPONENT_KEY);
    }
}
