#!/usr/bin/env python3
"""Gives drawables type id 1 in an aapt resource package, as the committed R classes number them.

aapt always puts the attr type first (id 1), so public.xml pins drawables to type 2; this swaps the
two types' ids and their names in the type string pool. Usage: drawable_first.py RESOURCES.ap_"""
import struct, sys, zipfile

path = sys.argv[1]
with zipfile.ZipFile(path) as z:
    entries = [(info, z.read(info)) for info in z.infolist()]

def swap_types(arsc):
    arsc = bytearray(arsc)
    pkg = struct.unpack_from("<H", arsc, 2)[0]              # the table header's size
    pkg += struct.unpack_from("<I", arsc, pkg + 4)[0]       # past the global string pool
    pkg_header, pkg_size = struct.unpack_from("<HI", arsc, pkg + 2)
    type_strings = pkg + struct.unpack_from("<I", arsc, pkg + 268)[0]
    names = type_strings + struct.unpack_from("<H", arsc, type_strings + 2)[0]
    if struct.unpack_from("<I", arsc, type_strings + 8)[0] < 2:
        sys.exit("drawable_first: fewer than two types")
    first, second = struct.unpack_from("<II", arsc, names)
    struct.pack_into("<II", arsc, names, second, first)
    chunk = pkg + pkg_header
    while chunk < pkg + pkg_size:
        kind, _, size = struct.unpack_from("<HHI", arsc, chunk)
        if kind in (0x0201, 0x0202) and arsc[chunk + 8] in (1, 2):  # a type or type spec chunk
            arsc[chunk + 8] = 3 - arsc[chunk + 8]
        chunk += size
    return bytes(arsc)

with zipfile.ZipFile(path, "w") as z:
    for info, data in entries:
        z.writestr(info, swap_types(data) if info.filename == "resources.arsc" else data)
