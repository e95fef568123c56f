// Stand-in for HMS ML Kit's com.huawei.hms.mlsdk.text.MLText: recognised text as blocks of lines.
package com.huawei.hms.mlsdk.text;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MLText {
    private final String stringValue;
    private final List<Block> blocks;

    public MLText(String stringValue, List<Block> blocks) {
        this.stringValue = stringValue;
        this.blocks = blocks;
    }

    public String getStringValue() {
        return stringValue;
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    /** A paragraph: its lines, and their text joined by new lines. */
    public static class Block {
        private final List<TextLine> contents;

        public Block(List<TextLine> contents) {
            this.contents = Collections.unmodifiableList(new ArrayList<>(contents));
        }

        public List<TextLine> getContents() {
            return contents;
        }

        public String getStringValue() {
            StringBuilder sb = new StringBuilder();
            for (TextLine line : contents) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(line.getStringValue());
            }
            return sb.toString();
        }
    }

    /** One line of text. */
    public static class TextLine {
        private final String stringValue;

        public TextLine(String stringValue) {
            this.stringValue = stringValue;
        }

        public String getStringValue() {
            return stringValue;
        }
    }
}
