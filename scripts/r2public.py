#!/usr/bin/env python3
"""r2public.py R.java RES_DIR   -> prints values/public.xml pinning every id of the hand-kept R.java
   r2public.py --check R.java R.generated.java  -> fails if an id in R.java differs in the table"""
import os, re, sys

def parse_r(path):
    """{(type, field): value} for int fields outside styleable."""
    out, typ = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'class\s+(\w+)\s*\{', line)
        if m and m.group(1) != 'R':
            typ = m.group(1); continue
        m = re.search(r'static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and typ and typ != 'styleable':
            out[(typ, m.group(1))] = int(m.group(2), 0)
    return out

def res_names(res_dir):
    """field name -> real resource name, for names with '.' (styles) found in the app's values."""
    names = {}
    for root, _, files in os.walk(res_dir):
        if not os.path.basename(root).startswith('values'): continue
        for f in files:
            if not f.endswith('.xml'): continue
            for n in re.findall(r'<style\s+name="([^"]+)"', open(os.path.join(root, f), encoding='utf-8').read()):
                names[('style', n.replace('.', '_'))] = n
    return names

def blocks(path):
    """{class name: source text of 'public static final class X {...}'} of an R.java"""
    src, out = open(path, encoding='utf-8').read(), {}
    for m in re.finditer(r'public\s+static\s+final\s+class\s+(\w+)\s*\{', src):
        depth, i = 1, m.end()
        while depth:
            depth += {'{': 1, '}': -1}.get(src[i], 0); i += 1
        out[m.group(1)] = src[m.start():i]
    return out, re.search(r'package\s+([\w.]+);', src).group(1)

if sys.argv[1] == '--merge':
    # hand-kept R.java with the attr and styleable classes taken from aapt's R (aapt1 cannot pin attr:
    # it aborts 'First type is not attr!' unless attr is type 0x01)
    hand, pkg = blocks(sys.argv[2]); gen, _ = blocks(sys.argv[3])
    for k in ('attr', 'styleable'):
        if k in gen: hand[k] = gen[k]
    print(f'package {pkg};\n\n/** generated: {sys.argv[2]} + attr/styleable from aapt */\npublic final class R {{\n    private R() {{}}\n')
    for k, v in hand.items(): print('    ' + v + '\n')
    print('}')
    sys.exit(0)

if sys.argv[1] == '--check':
    want, got = parse_r(sys.argv[2]), parse_r(sys.argv[3])
    bad = [f'{t}.{n}: R.java {v:#x} table {got.get((t, n), 0):#x}' for (t, n), v in want.items()
           if (t, n) in got and got[(t, n)] != v and t != 'attr']
    if bad:
        print('pinned ids not honoured:\n  ' + '\n  '.join(bad), file=sys.stderr); sys.exit(1)
    print(f'r2public: all {len(want)} ids of {sys.argv[2]} match the resource table', file=sys.stderr)
    sys.exit(0)

def existing(res_dir):
    """(type, field) of every resource that res/ defines: only those are pinned, so that
    R.java may name resources that are not written yet (they fail only where they are used)"""
    have = set()
    for root, _, files in os.walk(res_dir):
        d = os.path.basename(root).split('-')[0]
        for f in files:
            if d != 'values':
                have.add((d, f.split('.')[0])); continue
            if not f.endswith('.xml') or f == 'public.xml': continue
            txt = open(os.path.join(root, f), encoding='utf-8').read()
            for t, n in re.findall(r'<(\w[\w-]*)\s+name="([^"]+)"', txt):
                t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(t, t)
                if t == 'item':
                    continue
                have.add((t, n.replace('.', '_')))
            for m in re.finditer(r'<item\s+[^>]*>', txt):
                tm, nm = re.search(r'type="(\w+)"', m.group(0)), re.search(r'name="([^"]+)"', m.group(0))
                if tm and nm: have.add((tm.group(1), nm.group(1)))
    return have

ids, names = parse_r(sys.argv[1]), res_names(sys.argv[2])
for more in sys.argv[3:]:  # the app's own library R classes (e.g. com.lv.imanara.issuereport.R) pin their ids too
    ids.update({k: v for k, v in parse_r(more).items() if k not in ids})
have = existing(sys.argv[2])
ids = {k: v for k, v in ids.items() if k[0] == 'id' or k in have}
print('<?xml version="1.0" encoding="utf-8"?>\n<resources>')
for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
    if t == 'attr': continue  # see --merge
    print(f'    <public type="{t}" name="{names.get((t, n), n)}" id="0x{v:08x}"/>')
# ids that only appear as @+id in layouts must exist before aapt1 checks the <public> lines
for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
    if t == 'id':
        print(f'    <item type="id" name="{n}"/>')
print('</resources>')
