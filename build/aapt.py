#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (called by pom.xml in generate-sources).

1. Each AAR (target/aar-files/*.aar) is unpacked into target/aars: its classes.jar and libs/*.jar go
   into target/aar-classes and target/classes, so they
   are on the compile and test class path; its res/ is copied with the older id syntax aapt 1 reads.
2. res/values/public.xml is written into target/gen-res from the first commit's R.java, for the
   resources that exist, so that aapt gives each the id R.java gives it (every R.java id is declared).
3. aapt links the app's res with every AAR's res into target/resources.ap_ and writes each AAR
   package's R.java (the app's own R.java is the first commit's, so the generated one is dropped).
4. Robolectric is pointed at the apk through com/android/tools/test_config.properties.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

# Older AARs (SmartRefreshLayout) still name the support library; Android's build rewrites those names
# to androidx ("jetifier"). The same is done here, in each class file's constant pool.
SUPPORT = [(b'android/support/annotation/', b'androidx/annotation/'),
           (b'android/support/v4/content/ContextCompat', b'androidx/core/content/ContextCompat'),
           (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
           (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
           (b'android/support/v4/view/', b'androidx/core/view/'),
           (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
           (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
           (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout')]


def jetify(data):
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n]
            for old, new in SUPPORT:
                text = text.replace(old, new)
            out.append(b'\x01' + struct.pack('>H', len(text)) + text)
            i += 3 + n
            k += 1
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)

base, target = sys.argv[1], sys.argv[2]
res = os.path.join(base, 'src/main/res')
aars = os.path.join(target, 'aars')
classes = os.path.join(target, 'aar-classes')
aar_res = os.path.join(target, 'aar-res')
gen_res = os.path.join(target, 'gen-res')
r_out = os.path.join(target, 'generated-sources/r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'

# 1. AAR classes and resources
for f in sorted(os.listdir(os.path.join(target, 'aar-files'))):
    d = os.path.join(aars, f[:-4])
    if f.endswith('.aar') and not os.path.isdir(d):
        zipfile.ZipFile(os.path.join(target, 'aar-files', f)).extractall(d)
os.makedirs(classes, exist_ok=True)
shutil.rmtree(aar_res, ignore_errors=True)
packages, res_dirs = [], []
for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    d = os.path.join(aars, name)
    jars = [os.path.join(d, 'classes.jar')]
    if os.path.isdir(os.path.join(d, 'libs')):
        jars += [os.path.join(d, 'libs', j) for j in os.listdir(os.path.join(d, 'libs')) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith('.class') and not n.startswith('META-INF/'):
                        dst = os.path.join(classes, n)
                        os.makedirs(os.path.dirname(dst), exist_ok=True)
                        with open(dst, 'wb') as f:
                            f.write(jetify(z.read(n)))
    man = open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', man).group(1))
    src = os.path.join(d, 'res')
    if os.path.isdir(src) and os.listdir(src):
        dst = os.path.join(aar_res, name)
        shutil.copytree(src, dst)
        for folder in os.listdir(dst):
            if folder.startswith('values'):
                for f in os.listdir(os.path.join(dst, folder)):
                    p = os.path.join(dst, folder, f)
                    t = open(p, encoding='utf-8').read()
                    t2 = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                    if t2 != t:
                        open(p, 'w', encoding='utf-8').write(t2)
        res_dirs.append(dst)
shutil.copytree(classes, os.path.join(target, 'classes'), dirs_exist_ok=True)

# 2. public.xml from R.java for the resources that exist
rjava = open(os.path.join(base, 'src/main/java/com/elnera/multimeter/R.java'), encoding='utf-8').read()
ids = {}
for m in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', rjava, re.S):
    if m.group(1) == 'styleable':
        continue
    ids[m.group(1)] = dict((n, int(v)) for n, v in re.findall(r'public static int (\w+) = (-?\d+);', m.group(2)))
existing, real = {}, {}
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'string-array': 'array', 'array': 'array', 'integer-array': 'array', 'bool': 'bool', 'integer': 'integer'}
if os.path.isdir(res):
    for folder in os.listdir(res):
        kind = folder.split('-')[0]
        for f in os.listdir(os.path.join(res, folder)):
            p = os.path.join(res, folder, f)
            if kind == 'values':
                t = open(p, encoding='utf-8').read()
                for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', t):
                    if tag in VALUE_TAGS:
                        existing.setdefault(VALUE_TAGS[tag], set()).add(name.replace('.', '_'))
                        real[name.replace('.', '_')] = name
                for name in re.findall(r'<attr\s+name="(\w+)"', t):
                    existing.setdefault('attr', set()).add(name)
                for typ, name in re.findall(r'<item\s+(?:type="(\w+)"\s+)?name="([^"]+)"', t):
                    if typ:
                        existing.setdefault(typ, set()).add(name)
                for name, typ in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', t):
                    existing.setdefault(typ, set()).add(name)
            else:
                existing.setdefault(kind, set()).add(f.split('.')[0])
os.makedirs(os.path.join(gen_res, 'values'), exist_ok=True)
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
id_lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for typ, names in ids.items():
    for name, value in sorted(names.items(), key=lambda x: x[1]):
        if typ == 'id':
            id_lines.append(f'    <item type="id" name="{name}"/>')
        elif name not in existing.get(typ, ()):
            continue
        rname = real.get(name, name) if typ == 'style' else name
        lines.append(f'    <public type="{typ}" name="{rname}" id="0x{value & 0xffffffff:08x}"/>')
lines.append('</resources>')
id_lines.append('</resources>')
open(os.path.join(gen_res, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
open(os.path.join(gen_res, 'values', 'ids.xml'), 'w').write('\n'.join(id_lines) + '\n')

# 3. aapt
shutil.rmtree(r_out, ignore_errors=True)
os.makedirs(r_out)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--non-constant-id', '-m', '-J', r_out,
       '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK, '-F', apk,
       '-S', gen_res]
if os.path.isdir(res):
    cmd += ['-S', res]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(os.path.join(base, 'src/main/assets')):
    cmd += ['-A', os.path.join(base, 'src/main/assets')]
if packages:
    cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
r = subprocess.run(cmd)
if r.returncode:
    sys.exit(r.returncode)
own = os.path.join(r_out, 'com/elnera/multimeter/R.java')
if os.path.exists(own):
    os.remove(own)

# 4. Robolectric's configuration
cfg = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(cfg, exist_ok=True)
open(os.path.join(cfg, 'test_config.properties'), 'w').write(
    'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.elnera.multimeter\n'
    % (apk, os.path.join(base, 'src/main/AndroidManifest.xml'), os.path.join(base, 'src/main/assets')))
