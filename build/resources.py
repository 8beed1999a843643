#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by pom.xml in generate-sources).

1. Unpacks each AAR that maven-dependency-plugin copied into target/aars: its classes.jar and
   libs/*.jar go into target/classes, its res/ into target/aar-res/NAME, rewritten where
   Debian's aapt (v1) can't read it.
2. Runs aapt: R.java for the app and every library into target/generated-sources/r, and the
   resources package target/resources.ap_.
3. Builds the stand-in native library libnative-lib.so (stubs/native-lib.c) into target/native.
4. Writes Robolectric's test_config.properties.
5. Copies src/main/java into target/sources, less the files named as arguments (pom.xml's list
   of files left out of the build).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LOCALE = re.compile(r'^[a-z]+-(?:[a-z]{2}(?:-r[A-Z]{2})?|b\+.*)(?:-.*)?$')
FRACTIONS = set()
MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = MACRO.sub('', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    for name in re.findall(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', text):
        FRACTIONS.add(name)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="fraction" name="\1">\2</item>', text)
    for name in FRACTIONS:
        text = text.replace('@dimen/' + name + '<', '@fraction/' + name + '<')
    text = re.sub(r'<item name="android:lStar"[^<]*</item>', '', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name + '<', value + '<').replace('"@macro/' + name + '"', '"' + value + '"')
    return text


def fix_res(src, dest, macros, ids):
    for sub in sorted(os.listdir(src)):
        kind = sub.split('-')[0]
        if LOCALE.match(sub) or re.search(r'-v(3[1-9])\b', sub) or kind == 'navigation':
            continue
        for path in glob.glob(os.path.join(src, sub, '*')):
            with open(path, 'rb') as f:
                data = f.read()
            if path.endswith('.xml'):
                text = data.decode('utf-8')
                if kind == 'values':
                    text = fix_values(text, macros)
                else:
                    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                    for name, value in macros.items():
                        text = text.replace('"@macro/' + name + '"', '"' + value + '"')
                    ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_]+)"', text))
                    text = text.replace('"@+id/', '"@id/')
                data = text.encode('utf-8')
            os.makedirs(os.path.join(dest, sub), exist_ok=True)
            with open(os.path.join(dest, sub, os.path.basename(path)), 'wb') as f:
                f.write(data)


def copy_sources(excluded):
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dest = os.path.join(TARGET, 'sources')
    shutil.rmtree(dest, ignore_errors=True)
    skip = {os.path.normpath(os.path.join(src, e)) for e in excluded}
    for folder, _, names in os.walk(src):
        for name in names:
            path = os.path.join(folder, name)
            if path not in skip and not any(path.startswith(s + os.sep) for s in skip):
                out = os.path.join(dest, os.path.relpath(path, src))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(path, out)


def main():
    copy_sources(sys.argv[1:])
    classes = os.path.join(TARGET, 'classes')
    shutil.rmtree(classes, ignore_errors=True)  # no class of a file left out may linger
    os.makedirs(classes)
    shutil.rmtree(os.path.join(TARGET, 'aar-res'), ignore_errors=True)
    res_dirs, packages, macros, ids = [], [], {}, set()
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name.endswith('values.xml') and name.startswith('res/values/'):
                    macros.update(MACRO.findall(z.read(name).decode('utf-8')))
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, 'aar', name)
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(rtxt) and os.path.getsize(rtxt):
            manifest = open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, 'res')):
            dest = os.path.join(TARGET, 'aar-res', name)
            fix_res(os.path.join(out, 'res'), dest, macros, ids)
            if os.path.isdir(dest):
                res_dirs.append(dest)
    app_res = os.path.join(ROOT, 'src', 'main', 'res')
    for path in glob.glob(os.path.join(app_res, '*', '*.xml')):
        ids.update(re.findall(r'"@\+id/([A-Za-z0-9_]+)"', open(path, encoding='utf-8').read()))
    idres = os.path.join(TARGET, 'aar-res', 'ids', 'values')
    os.makedirs(idres)
    with open(os.path.join(idres, 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', app_res, '-S', os.path.dirname(idres)]
    for res_dir in res_dirs:
        cmd += ['-S', res_dir]
    cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-J', gen,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    subprocess.run(cmd, check=True)
    for r_java in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        text = open(r_java, encoding='utf-8').read()
        if 'ColorStateListItem_lStar' in text and 'ColorStateListItem_android_lStar' not in text:
            text = re.sub(r'(public static final int ColorStateListItem_lStar\s*=\s*\d+;)',
                          r'\1\n        public static final int ColorStateListItem_android_lStar=ColorStateListItem_lStar;',
                          text, count=1)
            open(r_java, 'w', encoding='utf-8').write(text)
    native = os.path.join(TARGET, 'native')
    os.makedirs(native, exist_ok=True)
    subprocess.run(['gcc', '-shared', '-fPIC', '-o', os.path.join(native, 'libnative-lib.so'),
                    os.path.join(ROOT, 'stubs', 'native-lib.c')], check=True)
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), os.path.join(TARGET, 'resources.ap_'),
            'me.brivoto.checklisthorizonzerodawn'))


if __name__ == '__main__':
    main()
