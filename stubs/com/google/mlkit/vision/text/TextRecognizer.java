package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for ML Kit's TextRecognizer (ML Kit is not served here): it hands the image on to
 * tesseract (Debian's tesseract-ocr, on the PATH) on a background thread. The bitmap is written to
 * a temporary PNG, "tesseract <png> stdout -l <lang> tsv" reads it, and its word rows become lines
 * (words of one tesseract line) within blocks (one tesseract paragraph each).
 */
public final class TextRecognizer implements Closeable {
    private final String language;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    TextRecognizer(String language) {
        this.language = language;
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(executor, () -> recognize(image.getBitmapInternal()));
    }

    @Override
    public void close() {
        executor.shutdown();
    }

    private Text recognize(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ProcessBuilder tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", language, "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // One thread reads a page in well under a second; tesseract's own thread pool spins
            // for tens of seconds when the machine's cores are busy.
            tesseract.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = tesseract.start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                in.transferTo(output);
            }
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed with exit code " + process.exitValue());
            }
            return parseTsv(output.toString(StandardCharsets.UTF_8.name()));
        } finally {
            png.delete();
        }
    }

    /**
     * Columns: level page block paragraph line word left top width height conf text; level 5 rows
     * are words.
     */
    private static Text parseTsv(String tsv) {
        Map<String, Map<String, StringBuilder>> paragraphs = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] cells = row.split("\t", -1);
            if (cells.length < 12 || !"5".equals(cells[0]) || cells[11].trim().isEmpty()) {
                continue;
            }
            Map<String, StringBuilder> lines = paragraphs.computeIfAbsent(cells[1] + "." + cells[2] + "." + cells[3], k -> new LinkedHashMap<>());
            StringBuilder line = lines.computeIfAbsent(cells[4], k -> new StringBuilder());
            line.append(line.length() == 0 ? "" : " ").append(cells[11].trim());
        }
        List<Text.TextBlock> blocks = new ArrayList<>();
        for (Map<String, StringBuilder> lines : paragraphs.values()) {
            List<Text.Line> blockLines = new ArrayList<>();
            for (StringBuilder line : lines.values()) {
                blockLines.add(new Text.Line(line.toString()));
            }
            blocks.add(new Text.TextBlock(blockLines));
        }
        return new Text(blocks);
    }
}
