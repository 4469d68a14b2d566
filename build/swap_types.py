#!/usr/bin/env python3
"""Swaps the resource type ids 0x01 and 0x03 of package 0x7f in an aapt v1 output (.ap_).

aapt v1 insists that `attr` is type 0x01, while the app's committed R.java has `anim` at 0x01 and
`attr` at 0x03. The resources are built with the two swapped in public.xml, and this script swaps
them back in resources.arsc and in every compiled XML file, so the table matches R.java.
Usage: swap_types.py IN.ap_ OUT.ap_
"""
import struct
import sys
import zipfile

A, B = 0x01, 0x03
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # reference, attribute, dynamic reference, dynamic attribute


def swap_id(res_id):
    if res_id >> 24 == 0x7F and (res_id >> 16) & 0xFF in (A, B):
        t = B if (res_id >> 16) & 0xFF == A else A
        return (res_id & 0xFF00FFFF) | (t << 16)
    return res_id


def patch_u32(buf, off):
    struct.pack_into("<I", buf, off, swap_id(struct.unpack_from("<I", buf, off)[0]))


def patch_value(buf, off):
    """A Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    if buf[off + 3] in REF_TYPES:
        patch_u32(buf, off + 4)


def patch_type_strings(buf, pool):
    """Swaps the first and third entries of the package's type string pool."""
    string_count = struct.unpack_from("<I", buf, pool + 8)[0]
    header_size = struct.unpack_from("<H", buf, pool + 2)[0]
    if string_count >= 3:
        offsets = pool + header_size
        first, third = struct.unpack_from("<II", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 8)[0]
        struct.pack_into("<I", buf, offsets, third)
        struct.pack_into("<I", buf, offsets + 8, first)


def patch_type_chunk(buf, off):
    header_size = struct.unpack_from("<H", buf, off + 2)[0]
    if buf[off + 8] in (A, B):
        buf[off + 8] = B if buf[off + 8] == A else A
    entry_count, entries_start = struct.unpack_from("<II", buf, off + 12)
    for i in range(entry_count):
        entry_off = struct.unpack_from("<I", buf, off + header_size + 4 * i)[0]
        if entry_off == 0xFFFFFFFF:
            continue
        e = off + entries_start + entry_off
        size, flags = struct.unpack_from("<HH", buf, e)
        if flags & 0x0001:  # complex: parent, count, then name + value pairs
            patch_u32(buf, e + 8)
            count = struct.unpack_from("<I", buf, e + 12)[0]
            m = e + size
            for _ in range(count):
                patch_u32(buf, m)
                patch_value(buf, m + 4)
                m += 12
        else:
            patch_value(buf, e + size)


def patch_arsc(data):
    buf = bytearray(data)
    table_header = struct.unpack_from("<H", buf, 2)[0]
    off = table_header
    while off < len(buf):
        ctype, hsize, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0200 and struct.unpack_from("<I", buf, off + 8)[0] == 0x7F:
            type_strings = struct.unpack_from("<I", buf, off + 8 + 4 + 256)[0]
            patch_type_strings(buf, off + type_strings)
            sub = off + hsize
            while sub < off + csize:
                stype, _, ssize = struct.unpack_from("<HHI", buf, sub)
                if stype == 0x0202 and buf[sub + 8] in (A, B):  # type spec
                    buf[sub + 8] = B if buf[sub + 8] == A else A
                elif stype == 0x0201:
                    patch_type_chunk(buf, sub)
                sub += ssize
        off += csize
    return bytes(buf)


def patch_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from("<H", buf, 0)[0] != 0x0003:
        return data
    off = struct.unpack_from("<H", buf, 2)[0]
    while off < len(buf):
        ctype, hsize, csize = struct.unpack_from("<HHI", buf, off)
        if ctype == 0x0180:  # resource map
            for p in range(off + hsize, off + csize, 4):
                patch_u32(buf, p)
        elif ctype == 0x0102:  # start element
            ext = off + hsize
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(attr_count):
                patch_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # cdata
            patch_value(buf, off + hsize + 4)
        off += csize
    return bytes(buf)


def main(src, dst):
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = patch_arsc(data)
            elif info.filename.endswith(".xml"):
                data = patch_xml(data)
            zout.writestr(info, data, compress_type=info.compress_type)


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
