#!/usr/bin/env python3
"""Build step (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their classes on the
class paths, links the app's and the libraries' resources with Debian's aapt (v1) and writes R for the app and
each library package with the same ids. Usage: build-resources.py FRAMEWORK_RES_APK"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.abspath(__file__))
target = os.path.join(root, 'target')
framework = sys.argv[1]
gen = os.path.join(target, 'generated-sources', 'r')


def rewrite_res(res):
    """The three rewrites aapt v1 needs in newer libraries' resources."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        text = open(path, encoding='utf-8').read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), new)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, 'aar', name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if name.startswith('com.android.support'):
            shutil.rmtree(os.path.join(out, 'res'), ignore_errors=True)  # old support library: its classes only
        if os.path.isdir(os.path.join(out, 'res')):
            rewrite_res(os.path.join(out, 'res'))
        classes = os.path.join(target, 'test-classes' if name.startswith('androidx.test') else 'classes')
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
    return out


def symbols(path):
    """R.txt lines by (type, name)."""
    result = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            result[(parts[1], parts[2])] = line.rstrip('\n')
    return result


def write_r(package, entries, final):
    types = {}
    for (rtype, _), line in sorted(entries.items()):
        types.setdefault(rtype, []).append(line)
    modifier = 'public static final' if final else 'public static'
    body = []
    for rtype, lines in types.items():
        body.append('    public static final class %s {' % rtype)
        for line in lines:
            jtype, _, name, value = line.split(' ', 3)
            if jtype == 'int[]':
                value = '{ %s }' % value.strip('{} ')
            body.append('        %s %s %s = %s;' % (modifier, jtype, name, value))
        body.append('    }')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(body)))


libs = [unpack(aar) for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))]
libs = [lib for lib in libs if not os.path.basename(lib).startswith('androidx.test')]
os.makedirs(gen, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-I', framework,
           '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
           '-J', gen, '-F', os.path.join(target, 'resources.ap_'), '--output-text-symbols', target]
for res in [os.path.join(root, 'src', 'main', 'res')] + [os.path.join(lib, 'res') for lib in libs]:
    if os.path.isdir(res):
        command += ['-S', res]
assets = os.path.join(root, 'src', 'main', 'assets')
if os.path.isdir(assets):
    command += ['-A', assets]
subprocess.run(command, check=True)

app = symbols(os.path.join(target, 'R.txt'))
for lib in libs:
    txt, manifest = os.path.join(lib, 'R.txt'), os.path.join(lib, 'AndroidManifest.xml')
    if os.path.isfile(txt) and os.path.isfile(manifest) and os.path.getsize(txt):
        package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        write_r(package, {key: app[key] for key in symbols(txt) if key in app}, False)
