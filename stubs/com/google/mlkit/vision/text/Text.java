package com.google.mlkit.vision.text;

import java.util.List;

/**
 * Stand-in for ML Kit's Text: the text recognised in one image, as blocks (paragraphs) of lines.
 */
public final class Text {
    private final List<TextBlock> textBlocks;

    Text(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    public String getText() {
        StringBuilder text = new StringBuilder();
        for (TextBlock block : textBlocks) {
            text.append(text.length() == 0 ? "" : "\n").append(block.getText());
        }
        return text.toString();
    }

    /** A block of text: its lines, in reading order. */
    public static final class TextBlock {
        private final List<Line> lines;

        TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }

        public String getText() {
            StringBuilder text = new StringBuilder();
            for (Line line : lines) {
                text.append(text.length() == 0 ? "" : "\n").append(line.getText());
            }
            return text.toString();
        }
    }

    /** One line of text. */
    public static final class Line {
        private final String text;

        Line(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
