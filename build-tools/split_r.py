#!/usr/bin/env python3
"""Writes the R classes from the one R.java that aapt made for the app's package: the app's packages get all
fields, and each library package gets only the fields its aar's R.txt lists (as the Android build does), with
aapt's javadoc left out. Usage: split_r.py APP_R_JAVA AAR_DIR OUT_DIR APP_PACKAGES(colon-separated)"""
import glob, os, re, sys
app_r, aar_dir, out, app_pkgs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4].split(':')
src = re.sub(r'/\*.*?\*/', '', open(app_r, encoding='utf-8').read(), flags=re.S)
fields = {}   # type -> {name: declaration}
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, flags=re.S):
    fields[m.group(1)] = {f.group(2): f.group(0) for f in
        re.finditer(r'public static final (int(?:\[\])?) (\w+)\s*=\s*[^;]*;', m.group(2), flags=re.S)}
# android:lStar (API 31) is dropped from the aar styleables for aapt1; put it back where a library
# class reads it (androidx.core's ColorStateListItem), so the runtime framework's attr is used.
def add_fw_attr(styleable, attr, attr_id):
    st = fields.get('styleable', {})
    arr = st.get(styleable)
    if arr is None or f'{styleable}_android_{attr}' in st: return
    ids = re.findall(r'0x[0-9a-f]+', arr)
    ids2 = sorted(ids + [attr_id], key=lambda x: int(x, 16))
    st[styleable] = f'public static final int[] {styleable} = {{ {", ".join(ids2)} }};'
    for n in list(st):
        m = re.match(rf'{styleable}_(\w+)$', n)
        if m and 'int[]' not in st[n]:
            old = int(re.search(r'=\s*(\d+)', st[n]).group(1))
            st[n] = f'public static final int {n} = {ids2.index(ids[old])};'
    st[f'{styleable}_android_{attr}'] = f'public static final int {styleable}_android_{attr} = {ids2.index(attr_id)};'
add_fw_attr('ColorStateListItem', 'lStar', '0x01010647')
def write(pkg, wanted):
    lines = [f'package {pkg};\n\npublic final class R {{\n']
    for t in sorted(wanted):
        decls = [fields[t][n] for n in sorted(wanted[t]) if n in fields.get(t, {})]
        if decls:
            lines.append(f'    public static final class {t} {{\n' + ''.join(f'        {d}\n' for d in decls) + '    }\n')
    lines.append('}\n')
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(''.join(lines))
for pkg in app_pkgs:
    write(pkg, {t: set(v) for t, v in fields.items()})
libs = {}
for d in glob.glob(aar_dir + '/*/'):
    man, rtxt = d + 'AndroidManifest.xml', d + 'R.txt'
    if not (os.path.exists(man) and os.path.exists(rtxt)): continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
    for line in open(rtxt, encoding='utf-8'):
        p = line.split()
        if len(p) >= 3: libs.setdefault(pkg, {}).setdefault(p[1], set()).add(p[2])
for pkg, wanted in libs.items():
    if pkg not in app_pkgs: write(pkg, wanted)
