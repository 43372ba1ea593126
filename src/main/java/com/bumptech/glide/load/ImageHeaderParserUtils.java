/*
 * Finds an image's orientation or its format by offering the same data to each parser in a list,
 * in list order, until one of them gives a definite answer. Each public method adapts one kind of
 * source (an InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder) into a small callback.
 * One of the two private loops then runs that callback once per parser. Each callback puts the
 * source back to its starting point after every attempt, because the next parser reads the same
 * data. A null stream or buffer returns -1 or UNKNOWN before any parser runs.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    /**
     * Wraps one data source behind a single call so the shared orientation loop needs no knowledge
     * of the source. The loop treats a result of -1 as no answer and moves on to the next parser.
     */
    private interface OrientationParser {
        int parseOrientation(ImageHeaderParser parser)
                throws IOException;
    }

    /**
     * Plays the same role as OrientationParser for format detection. The loop treats UNKNOWN as no
     * answer and moves on to the next parser.
     */
    private interface TypeParser {
        ImageHeaderParser.ImageType parseType(ImageHeaderParser parser)
                throws IOException;
    }

    /**
     * Marks the stream once, then resets it to that mark after every parser, so each parser starts
     * reading from the same position.
     */
    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // A stream without mark support is wrapped in a RecyclableBufferedInputStream built with
        // the array pool, because the reset in the callback below depends on mark working.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The read limit is 5,242,880 bytes (5 MiB). Under the InputStream contract, reading past
        // that many bytes may void the mark, and reset may then throw IOException, which ends the
        // whole search.
        is.mark(5242880);
        // The anonymous class below can capture only an effectively final variable, and is was
        // reassigned above.
        final InputStream finalIs = is;
        return getOrientation(
                parsers,
                new OrientationParser() {
                    @Override
                    public int parseOrientation(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // This runs in finally, so the stream returns to the mark whether the
                            // parser returns or throws; without it the next parser would start
                            // mid-stream.
                            finalIs.reset();
                        }
                    }
                });
    }

    /**
     * Glide also asks for the orientation of a buffer; each parser starts from the buffer's start.
     */
    public static int getOrientation(final List<ImageHeaderParser> parsers, final ByteBuffer buffer, final ArrayPool byteArrayPool) throws IOException {
        // No parser is consulted for a null buffer.
        if (buffer == null) {
            return -1;
        }
        return getOrientation(
                parsers,
                new OrientationParser() {
                    @Override
                    public int parseOrientation(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.getOrientation(buffer, byteArrayPool);
                        } finally {
                            // The rewind runs even when the parser throws, so a failed attempt
                            // cannot leave the buffer's position moved for the caller.
                            ByteBufferUtil.rewind(buffer);
                        }
                    }
                });
    }

    /**
     * Instead of mark and reset, this opens a fresh buffered FileInputStream over the descriptor
     * for each parser and closes it after that parser's attempt.
     */
    public static int getOrientation(
            final List<ImageHeaderParser> parsers,
            final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool byteArrayPool) throws IOException {
        return getOrientation(
                parsers,
                new OrientationParser() {
                    @Override
                    public int parseOrientation(ImageHeaderParser parser)
                            throws IOException {
                        // Declared outside the try so that finally can close it; it stays null if
                        // opening fails, hence the null check.
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            return parser.getOrientation(is, byteArrayPool);
                        } finally {
                            if (is != null) {
                                // A failure to close is swallowed so it cannot replace the
                                // parser's result or the exception already in flight.
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Do nothing.
                                }
                            }

                            // rewindAndGet is called both before the stream is opened and after it
                            // is closed, so the next parser or the caller gets the descriptor back
                            // through the same call.
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * List order is priority, and the first result other than -1 wins. For parsers [a, b, c] where
     * a gives -1 and b gives 6, the result is 6 and c never runs. An empty list gives -1. An
     * IOException from any parser propagates at once and stops the loop.
     */
    private static int getOrientation(List<ImageHeaderParser> parsers, OrientationParser parser)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);

            int orientation = parser.parseOrientation(imageHeaderParser);

            if (orientation != -1) {
                return orientation;
            }
        }

        return -1;
    }

    /**
     * Returns UNKNOWN for a null stream; otherwise runs the same mark, parse and reset cycle as
     * the stream orientation method, with the same 5 MiB read limit.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, final ArrayPool byteArrayPool)
            throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // A parser that reads more than this many bytes may make the reset below throw, under the
        // InputStream contract.
        is.mark(5242880);
        final InputStream finalIs = is;
        return getType(
                parsers,
                new TypeParser() {
                    @Override
                    public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser)
                            throws IOException {
                        try {
                            return parser.getType(finalIs);
                        } finally {
                            // The reset is in finally, so a partial read or an exception still
                            // leaves the next parser at the mark.
                            finalIs.reset();
                        }
                    }
                });
    }

    public static ImageHeaderParser.ImageType getType(final List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
            throws IOException {
        // A null buffer gives UNKNOWN; otherwise each parser receives the buffer object itself.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getType(
                parsers,
                new TypeParser() {
                    @Override
                    public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser)
                            throws IOException {
                        return parser.getType(byteBuffer);
                    }
                });
    }

    /**
     * Uses the same open, parse, close and rewind cycle as the descriptor orientation method. The
     * pool is passed only to the buffered wrapper, since getType takes just the stream.
     */
    public static ImageHeaderParser.ImageType getType(
            final List<ImageHeaderParser> parsers,
            final ParcelFileDescriptorRewinder rewinder,
            final ArrayPool byteArrayPool)
            throws IOException {
        return getType(
                parsers,
                new TypeParser() {
                    @Override
                    public ImageHeaderParser.ImageType parseType(ImageHeaderParser parser)
                            throws IOException {
                        InputStream is = null;
                        try {
                            is =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                            return parser.getType(is);
                        } finally {
                            // A close failure is ignored so it cannot hide the detected type or
                            // the parser's exception.
                            if (is != null) {
                                try {
                                    is.close();
                                } catch (IOException e) {
                                    // Do nothing.
                                }
                            }
                            rewinder.rewindAndGet();
                        }
                    }
                });
    }

    /**
     * Returns the first type that is not UNKNOWN, in list order. For [a, b] where a gives UNKNOWN
     * and b gives a concrete type, the result is b's type. An empty list, or a list where every
     * parser gives UNKNOWN, yields UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, TypeParser parser) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);

            ImageHeaderParser.ImageType type = parser.parseType(imageHeaderParser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
