/*
 * Stand-in for the image files of the app's content server (not served here): each file is a
 * tiny PNG holding one solid shape in one colour on a clear background.
 */
package com.dalladex.gridstyle.contentserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class PlaceholderPng {

    private PlaceholderPng() {
    }

    /**
     * A size x size RGBA PNG. The colour and the shape (disc, square, diamond or triangle) follow
     * from the name, so each file looks the same on every start.
     */
    static byte[] make(String name, int size) {
        int hash = name.hashCode();
        // Bright, fully opaque colour from the name's hash.
        int red = 64 + ((hash >>> 16) & 0xBF);
        int green = 64 + ((hash >>> 8) & 0xBF);
        int blue = 64 + (hash & 0xBF);
        int shape = Math.floorMod(hash, 4);

        byte[] raw = new byte[size * (1 + size * 4)];
        int pos = 0;
        float centre = (size - 1) / 2f;
        float half = size * 0.4f;
        for (int y = 0; y < size; y++) {
            raw[pos++] = 0; // filter type None
            for (int x = 0; x < size; x++) {
                float dx = x - centre;
                float dy = y - centre;
                boolean inside;
                switch (shape) {
                    case 0:
                        inside = dx * dx + dy * dy <= half * half;
                        break;
                    case 1:
                        inside = Math.abs(dx) <= half && Math.abs(dy) <= half;
                        break;
                    case 2:
                        inside = Math.abs(dx) + Math.abs(dy) <= half;
                        break;
                    default:
                        // Upright triangle: its width grows from the apex down to the base.
                        inside = dy >= -half && dy <= half && Math.abs(dx) <= (dy + half) / 2f;
                        break;
                }
                if (inside) {
                    raw[pos++] = (byte) red;
                    raw[pos++] = (byte) green;
                    raw[pos++] = (byte) blue;
                    raw[pos++] = (byte) 0xFF;
                } else {
                    pos += 4; // clear pixel: all zero
                }
            }
        }

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, size);
        writeInt(header, size);
        header.writeBytes(new byte[]{8, 6, 0, 0, 0}); // 8 bits per channel, RGBA, no interlace
        writeChunk(png, "IHDR", header.toByteArray());
        writeChunk(png, "IDAT", deflate(raw));
        writeChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, data.length);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
