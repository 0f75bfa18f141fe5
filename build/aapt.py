"""Makes R (app and library packages) and the resource APK that Robolectric loads, with Debian's aapt.

Each library's res/ is copied to target/lib-res/<name> and edited so that aapt1 links it against the
Android 10 framework-res.apk (rules R1-R7 of the build notes), then aapt runs with the app's res first.
Usage: python3 build/aapt.py <target dir>
"""
import os, re, shutil, subprocess, sys

target = sys.argv[1]
aar_dir = os.path.join(target, 'aar')
lib_res = os.path.join(target, 'lib-res')
FIRST = ['material', 'preference', 'android-image-cropper', 'slidetoact', 'fab', 'play-services-base',
         'play-services-basement', 'billing', 'appcompat', 'appcompat-resources']
LAST = ['core']


def ordered(names):
    rest = sorted(n for n in names if n not in FIRST and n not in LAST)
    return [n for n in FIRST if n in names] + rest + [n for n in LAST if n in names]


def qualified_above_29(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) > 29


def copy_res(name):
    src = os.path.join(aar_dir, name, 'res')
    dest = os.path.join(lib_res, name)
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    macros = {}
    files = []
    for folder in sorted(os.listdir(src)):
        if qualified_above_29(folder):  # R1
            continue
        for f in sorted(os.listdir(os.path.join(src, folder))):
            with open(os.path.join(src, folder, f), 'rb') as fh:
                files.append((folder, f, fh.read()))
    for folder, f, data in files:
        if folder.startswith('values') and f.endswith('.xml'):
            for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', data):
                macros[m.group(1)] = m.group(2).strip()
    for folder, f, data in files:
        if f.endswith('.xml'):
            if folder.startswith('values'):
                data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)  # R2
                data = re.sub(rb'\s*<macro name="[^"]+">[^<]*</macro>', b'', data)  # R3
                data = re.sub(rb'<attr format="[^"]*" (name="android:[^"]+")', rb'<attr \1', data)  # R4
                data = re.sub(rb'(<attr name="android:[^"]+")\s+format="[^"]*"', rb'\1', data)
                data = data.replace(b'<attr name="android:lStar"/>',
                                    b'<attr name="android_lStar" format="float"/>')  # R5
                data = re.sub(rb'<dimen name="([^"]+)">(\d+%)</dimen>',
                              rb'<item type="dimen" name="\1">\2</item>', data)  # R7
            else:
                data = data.replace(b'="@id/', b'="@+id/')  # R6
            data = re.sub(rb'@macro/([\w.]+)', lambda m: macros[m.group(1)], data)  # R3
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        with open(os.path.join(dest, folder, f), 'wb') as fh:
            fh.write(data)
    return dest


def package_of(name):
    with open(os.path.join(aar_dir, name, 'AndroidManifest.xml'), encoding='utf-8') as fh:
        return re.search(r'package="([^"]+)"', fh.read()).group(1)


names = [n for n in os.listdir(aar_dir) if os.path.isdir(os.path.join(aar_dir, n, 'res'))]
res_dirs = [copy_res(n) for n in ordered(names)]
packages = sorted({package_of(n) for n in os.listdir(aar_dir)
                   if os.path.getsize(os.path.join(aar_dir, n, 'R.txt')) > 0})
gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', 'src/main/AndroidManifest.xml',
       '-S', 'src/main/res']
for d in res_dirs:
    cmd += ['-S', d]
cmd += ['--extra-packages', ':'.join(packages), '-I', '/usr/share/android-framework-res/framework-res.apk',
        '-A', 'src/main/assets', '-J', gen, '-F', apk]
subprocess.run(cmd, check=True)

config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as fh:
    fh.write('android_resource_apk=%s\n' % os.path.abspath(apk))
    fh.write('android_merged_manifest=%s\n' % os.path.abspath('src/main/AndroidManifest.xml'))
    fh.write('android_custom_package=de.brilevel.simdashboard\n')
