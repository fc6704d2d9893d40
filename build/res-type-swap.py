#!/usr/bin/env python3
"""Gives anim and attr the type bytes the id tables use, with Debian's aapt.

The id tables (unnamed.*Resources*, ResourceIds*, R) number anim resources 0x7f01xxxx and attr
resources 0x7f04xxxx. Debian's aapt (v0.2) insists attr is type 1 ("First type is not attr!"), so
the link runs with the two bytes exchanged and this script exchanges them back:

  pre  SRC_RES DST_RES   copy the app's res/ to DST_RES; in its <public> lines an anim id 0x7f01....
                         becomes 0x7f04.... and an attr id 0x7f04.... becomes 0x7f01.... (so aapt puts
                         anim at type 4 and attr at type 1); adds one public anim if there is none
  post AP_ RDIR          in the resource package (resources.arsc and every compiled XML) and in the
                         R.java files under RDIR, exchange type ids 1 and 4 of package 0x7f, so attr
                         ends at 0x7f04.... and anim at 0x7f01...., as the tables say
"""
import os, re, shutil, struct, sys, zipfile

A, B = 0x01, 0x04          # type ids exchanged: attr (aapt's 1) <-> anim (aapt's 4)
PKG = 0x7f


def swap_id(v):
    if (v >> 24) == PKG and ((v >> 16) & 0xff) in (A, B):
        t = B if ((v >> 16) & 0xff) == A else A
        return (v & 0xff00ffff) | (t << 16)
    return v


def swap_hex_text(s):
    return re.sub(r'0x7f0([14])([0-9a-fA-F]{4})',
                  lambda m: '0x7f0' + ('4' if m.group(1) == '1' else '1') + m.group(2), s)


# ---- pre -------------------------------------------------------------------------------------
def pre(src, dst):
    if os.path.exists(dst):
        shutil.rmtree(dst)
    shutil.copytree(src, dst)
    has_anim = False
    for d in os.listdir(dst):
        if not d.startswith('values'):
            continue
        for f in os.listdir(os.path.join(dst, d)):
            p = os.path.join(dst, d, f)
            if not p.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            if '<public' not in s:
                continue

            def fix(m):
                nonlocal has_anim
                tag = m.group(0)
                ty = re.search(r'type="(\w+)"', tag)
                if ty and ty.group(1) in ('anim', 'attr'):
                    has_anim |= ty.group(1) == 'anim'
                    return swap_hex_text(tag)
                return tag
            s2 = re.sub(r'<public\b[^>]*>', fix, s)
            if s2 != s:
                open(p, 'w', encoding='utf-8').write(s2)
    if not has_anim:
        # anim must sit at aapt's type 4 for the exchange; appcompat's abc_fade_in is 0x7f010000 in the tables
        os.makedirs(os.path.join(dst, 'values'), exist_ok=True)
        open(os.path.join(dst, 'values', 'public-zz-anim-slot.xml'), 'w').write(
            '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
            '    <public type="anim" name="abc_fade_in" id="0x7f040000"/>\n</resources>\n')


# ---- post: binary resources -----------------------------------------------------------------
REF_TYPES = (0x01, 0x02, 0x07, 0x08)   # reference, attribute, dynamic reference, dynamic attribute


def fix_value(buf, off):
    """Res_value at off: size(2) res0(1) dataType(1) data(4)."""
    dtype = buf[off + 3]
    if dtype in REF_TYPES:
        v = struct.unpack_from('<I', buf, off + 4)[0]
        struct.pack_into('<I', buf, off + 4, swap_id(v))


def fix_ref(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    struct.pack_into('<I', buf, off, swap_id(v))


def fix_type_chunk(buf, off):
    """ResTable_type: header(8) id(1) flags(1) reserved(2) entryCount(4) entriesStart(4) config..."""
    hsize, csize = struct.unpack_from('<HI', buf, off + 2)
    flags = buf[off + 9]
    count, estart = struct.unpack_from('<II', buf, off + 12)
    sparse = flags & 0x01
    offs = []
    for i in range(count):
        if sparse:
            idx, o = struct.unpack_from('<HH', buf, off + hsize + 4 * i)
            offs.append(o * 4)
        else:
            o = struct.unpack_from('<I', buf, off + hsize + 4 * i)[0]
            if o != 0xffffffff:
                offs.append(o)
    for o in offs:
        e = off + estart + o
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:                      # complex: ResTable_map_entry
            fix_ref(buf, e + 8)                  # parent
            n = struct.unpack_from('<I', buf, e + 12)[0]
            m = e + esize
            for _ in range(n):
                fix_ref(buf, m)                  # name (attr key)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, e + esize)


def swap_pool_entries(buf, off, i, j):
    """string pool chunk at off: exchange the offsets of strings i and j."""
    hsize = struct.unpack_from('<H', buf, off + 2)[0]
    base = off + hsize
    a = struct.unpack_from('<I', buf, base + 4 * i)[0]
    b = struct.unpack_from('<I', buf, base + 4 * j)[0]
    struct.pack_into('<I', buf, base + 4 * i, b)
    struct.pack_into('<I', buf, base + 4 * j, a)


def pool_string(buf, off, idx):
    hsize = struct.unpack_from('<H', buf, off + 2)[0]
    count, _, flags, sstart = struct.unpack_from('<IIII', buf, off + 8)
    o = struct.unpack_from('<I', buf, off + hsize + 4 * idx)[0]
    p = off + sstart + o
    if flags & 0x100:                            # UTF-8
        n = buf[p]; p += 2 if n & 0x80 else 1
        n = buf[p]
        if n & 0x80:
            n = ((n & 0x7f) << 8) | buf[p + 1]; p += 2
        else:
            p += 1
        return bytes(buf[p:p + n]).decode('utf-8')
    n = struct.unpack_from('<H', buf, p)[0]; p += 2
    if n & 0x8000:
        n = ((n & 0x7fff) << 16) | struct.unpack_from('<H', buf, p)[0]; p += 2
    return bytes(buf[p:p + 2 * n]).decode('utf-16-le')


def fix_arsc(data):
    buf = bytearray(data)
    ttype, thsize, tsize = struct.unpack_from('<HHI', buf, 0)
    assert ttype == 0x0002, 'not a resource table'
    off = thsize
    while off < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0200:
            pkg_id = struct.unpack_from('<I', buf, off + 8)[0]
            if pkg_id == PKG:
                fix_package(buf, off)
        off += csize
    return bytes(buf)


def fix_package(buf, poff):
    phsize, psize = struct.unpack_from('<HI', buf, poff + 2)
    type_strings = struct.unpack_from('<I', buf, poff + 8 + 4 + 256)[0]
    names = [pool_string(buf, poff + type_strings, i)
             for i in range(struct.unpack_from('<I', buf, poff + type_strings + 8)[0])]
    if len(names) < B or names[A - 1] != 'attr' or names[B - 1] != 'anim':
        sys.exit('res-type-swap: expected attr at type %d and anim at type %d, found %s' % (A, B, names[:6]))
    swap_pool_entries(buf, poff + type_strings, A - 1, B - 1)
    # walk the package's chunks; fix them and regroup them so type ids ascend
    off = poff + phsize
    head, groups, tail = [], {}, []
    while off < poff + psize:
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype in (0x0201, 0x0202):
            tid = buf[off + 8]
            if tid in (A, B):
                buf[off + 8] = B if tid == A else A
            if ctype == 0x0201:
                fix_type_chunk(buf, off)
            groups.setdefault(buf[off + 8], []).append(bytes(buf[off:off + csize]))
        elif not groups:
            head.append(bytes(buf[off:off + csize]))
        else:
            tail.append(bytes(buf[off:off + csize]))
        off += csize
    body = b''.join(head) + b''.join(c for t in sorted(groups) for c in groups[t]) + b''.join(tail)
    assert len(body) == psize - phsize
    buf[poff + phsize:poff + psize] = body


def fix_xml(data):
    buf = bytearray(data)
    ttype, thsize, tsize = struct.unpack_from('<HHI', buf, 0)
    if ttype != 0x0003:
        return data
    off = thsize
    while off < len(buf):
        ctype, chsize, csize = struct.unpack_from('<HHI', buf, off)
        if ctype == 0x0180:                       # resource map: attr ids of the pool's names
            for p in range(off + chsize, off + csize, 4):
                fix_ref(buf, p)
        elif ctype == 0x0102:                     # start element
            ext = off + chsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(acount):
                a = ext + astart + i * asize
                fix_value(buf, a + 12)
        off += csize
    return bytes(buf)


def post(ap, rdir):
    tmp = ap + '.tmp'
    with zipfile.ZipFile(ap) as zin, zipfile.ZipFile(tmp, 'w') as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif info.filename.endswith('.xml'):
                data = fix_xml(data)
            zout.writestr(info, data, compress_type=info.compress_type)
    os.replace(tmp, ap)
    for dp, dn, fn in os.walk(rdir):
        for f in fn:
            if f == 'R.java':
                p = os.path.join(dp, f)
                s = open(p, encoding='utf-8').read()
                open(p, 'w', encoding='utf-8').write(swap_hex_text(s))


if __name__ == '__main__':
    if len(sys.argv) == 4 and sys.argv[1] == 'pre':
        pre(sys.argv[2], sys.argv[3])
    elif len(sys.argv) == 4 and sys.argv[1] == 'post':
        post(sys.argv[2], sys.argv[3])
    else:
        sys.exit(__doc__)
