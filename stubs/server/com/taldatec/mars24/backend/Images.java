package com.taldatec.mars24.backend;

// Stand-in for the app's backend (not served): draws its placeholder PNGs and the picture code's PNG.

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Images {
    /** A 3x5 digit font, rows top to bottom. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001010010010", "111101111101111", "111101111001111"};
    private static final Map<String, byte[]> CACHE = new ConcurrentHashMap<>();

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Images() {
    }

    /** A solid colour picked from the name; names with "-big" are 360x200 covers, the rest 120x120. */
    static byte[] solid(String name) {
        return CACHE.computeIfAbsent(name, n -> {
            boolean big = n.contains("-big");
            BufferedImage img = new BufferedImage(big ? 360 : 120, big ? 200 : 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(Color.HSBtoRGB((n.replace("-big", "").hashCode() & 0xffff) / 65535f, 0.45f, 0.85f)));
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
            return png(img);
        });
    }

    /** The picture code: its digits drawn with the built-in font on a light, speckled background. */
    static byte[] code(String code) {
        int s = 6, w = code.length() * 4 * s + 2 * s;
        BufferedImage img = new BufferedImage(w, 7 * s, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Random r = new Random(code.hashCode());
        g.setColor(new Color(0xF2F4F7));
        g.fillRect(0, 0, w, 7 * s);
        for (int i = 0; i < 60; i++) {
            g.setColor(new Color(0x9AA5B1));
            g.fillRect(r.nextInt(w), r.nextInt(7 * s), 2, 2);
        }
        for (int i = 0; i < code.length(); i++) {
            String bits = DIGITS[code.charAt(i) - '0'];
            int x0 = s + i * 4 * s, y0 = s + r.nextInt(s / 2 + 1) - s / 4;
            g.setColor(new Color(Color.HSBtoRGB(r.nextFloat(), 0.7f, 0.55f)));
            for (int k = 0; k < 15; k++) {
                if (bits.charAt(k) == '1') g.fillRect(x0 + (k % 3) * s, y0 + (k / 3) * s, s, s);
            }
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
