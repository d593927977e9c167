#!/usr/bin/env python3
"""Keeps not-built.txt: the files of src/main/java that the build leaves out.

usage: not-built.py [FILE ...]   adds FILEs (paths under src/main/java, e.g. from the compilers'
errors), then every file that imports a missing own class or uses a class declared only in a
left-out file, until nothing changes; prints how many files are left out.
"""
import os, re, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src/main/java')
LIST = os.path.join(BASE, 'not-built.txt')
OUTSIDE = ('android.', 'androidx.', 'java.', 'javax.', 'kotlin.', 'kotlinx.', 'com.google.', 'org.', 'rx.',
           'retrofit.', 'retrofit2.', 'okhttp3.', 'okio.', 'com.squareup.', 'com.bumptech.', 'com.airbnb.',
           'com.sothree.', 'permissions.', 'net.danlew.', 'com.mobprofs.', 'dalvik.',
           'com.locationvalue.', 'com.salesforce.', 'com.aurelhubert.')  # the last three: stand-ins in stubs/sdk


def read(path):
    return open(os.path.join(SRC, path), encoding='utf-8').read()


def scan():
    files, declared = {}, {}
    for root, _, names in os.walk(SRC):
        for n in names:
            if not n.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(root, n), SRC)
            txt = read(rel)
            code = re.sub(r'"(?:\\.|[^"\\])*"', '""', re.sub(r'/\*.*?\*/|//[^\n]*', '', txt, flags=re.S))
            pkg = (re.search(r'^\s*package\s+([\w.]+)', code, re.M) or [None, ''])[1]
            types = set(re.findall(r'^(?:[\w@()".]+\s+)*(?:class|interface|object|enum)\s+(\w+)', code, re.M))
            funs = set(re.findall(r'^(?:[\w@]+\s+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)', code, re.M))
            if rel.endswith('.kt'):
                facade = re.search(r'@file:JvmName\("(\w+)"\)', txt)
                types.add(facade.group(1) if facade else os.path.basename(rel).split('.')[0] + 'Kt')
            imports = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)', code, re.M)
            files[rel] = dict(pkg=pkg, types=types, funs=funs, imports=imports, words=set(re.findall(r'\b\w+\b', code)),
                              fq=set(re.findall(r'\b(?:com|jp|custom)\.[\w.]+', code)))
            for t in types | funs:
                declared.setdefault(f'{pkg}.{t}' if pkg else t, set()).add(rel)
    return files, declared


def main():
    out = set()
    if os.path.exists(LIST):
        out = {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}
    for a in sys.argv[1:]:
        out.add(os.path.relpath(os.path.abspath(a), SRC) if os.path.exists(a) else a)
    files, declared = scan()
    out &= set(files)
    own_pkgs = {f['pkg'] for f in files.values()}
    changed = True
    while changed:
        changed = False
        gone = {fq for fq, where in declared.items() if where <= out}
        for rel, f in files.items():
            if rel in out:
                continue
            refs = set()
            for imp in f['imports']:
                if imp.startswith(OUTSIDE) or imp.endswith('.*'):
                    continue
                parts = imp.split('.')
                known = any('.'.join(parts[:i]) in declared for i in range(len(parts), 1, -1))
                if not known and not imp.startswith(tuple(p + '.' for p in own_pkgs if p)) or not known:
                    refs.add(imp)  # a class that no file declares
                    continue
                refs.update('.'.join(parts[:i]) for i in range(len(parts), 1, -1) if '.'.join(parts[:i]) in declared)
            refs.update(f"{f['pkg']}.{w}" for w in f['words'] if f"{f['pkg']}.{w}" in declared)
            refs.update(q for q in f['fq'] if q in declared)
            if any(r in gone or r not in declared for r in refs):
                out.add(rel)
                changed = True
    with open(LIST, 'w') as fh:
        fh.write('# files of src/main/java that the build leaves out for now (scripts/not-built.py keeps this list)\n')
        fh.write(''.join(p + '\n' for p in sorted(out)))
    print(f'{len(out)} of {len(files)} files not built')


main()
