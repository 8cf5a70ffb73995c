/*
 * Stand-in for AndroidPdfViewer's PDFView (a renderer, not served here). Declared in layouts as
 * <com.github.barteksc.pdfviewer.PDFView>. load() takes the document: the stream is read to its
 * end off the main thread and the bytes are kept by the view, which draws nothing.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    private volatile byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    public class Configurator {

        private final InputStream stream;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public void load() {
            if (stream == null) {
                document = null;
                return;
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    try (InputStream in = stream) {
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            bytes.write(buffer, 0, n);
                        }
                        document = bytes.toByteArray();
                    } catch (IOException e) {
                        document = null;
                    }
                }
            }, "PDFView-load").start();
        }
    }
}
