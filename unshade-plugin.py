#!/usr/bin/env python3
"""kotlin-parcelize-compiler on Maven Central is built for the embeddable (shaded) compiler; kotlin-maven-plugin
runs the unshaded one. Rewrites the shaded names (org/jetbrains/kotlin/com/intellij -> com/intellij) in place."""
import struct, sys, zipfile, io

OLD, NEW = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"

def fix_class(data):
    n = struct.unpack(">H", data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln].replace(OLD, NEW).replace(OLD.replace(b"/", b"."), NEW.replace(b"/", b"."))
            out.append(b"\x01" + struct.pack(">H", len(s)) + s); i += 3 + ln
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size]); i += size
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)

path = sys.argv[1]
src = zipfile.ZipFile(io.BytesIO(open(path, "rb").read()))
with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as dst:
    for e in src.infolist():
        d = src.read(e)
        dst.writestr(e, fix_class(d) if e.filename.endswith(".class") else d)
