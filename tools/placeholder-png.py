#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape (a filled circle or square) in one colour.
   usage: placeholder-png.py OUT.png RRGGBB [circle|square] [size]"""
import struct, sys, zlib

def png(path, rgb, shape="square", size=48):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    c = (size - 1) / 2.0
    rows = []
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            inside = shape != "circle" or (x - c) ** 2 + (y - c) ** 2 <= c * c
            row += bytes([r, g, b, 255 if inside else 0])
        rows.append(bytes(row))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b""))
    with open(path, "wb") as f:
        f.write(data)

if __name__ == "__main__":
    png(sys.argv[1], sys.argv[2], *(sys.argv[3:4] or ["square"]), *([int(sys.argv[4])] if len(sys.argv) > 4 else []))
