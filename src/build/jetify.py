#!/usr/bin/env python3
"""What Android's Jetifier does for a support-library AAR in an androidx app, for the one such AAR
here (ARouter): rewrites android/support/... names in the constant pool of its classes to androidx.
Usage: jetify.py <dir of .class files>"""
import os, struct, sys

MAP = [('android/support/v4/app/Fragment', 'androidx/fragment/app/Fragment'),
       ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
       ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
       ('android/support/annotation/', 'androidx/annotation/')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(s):
    for a, b in MAP:
        if s.startswith(a):
            s = b + s[len(a):]
        s = s.replace('L' + a, 'L' + b)
    return s


def patch(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n, changed = [data[:10]], 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln].decode('utf-8', 'surrogatepass')
            t = rename(s)
            if t != s:
                changed = True
            b = t.encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(b)) + b)
            i += 3 + ln
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
            if tag in (5, 6):
                n += 1
        n += 1
    out.append(data[i:])
    return b''.join(out) if changed else None


for root, _, names in os.walk(sys.argv[1]):
    for name in names:
        if name.endswith('.class'):
            path = os.path.join(root, name)
            with open(path, 'rb') as fh:
                new = patch(fh.read())
            if new is not None:
                with open(path, 'wb') as fh:
                    fh.write(new)
