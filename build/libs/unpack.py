"""Unpacks each AAR of the given folder into <out>/<artifactId>/ (classes.jar, libs/, res/, manifest, R.txt)."""
import os, sys, zipfile

src, out = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(src)):
    if not name.endswith('.aar'):
        continue
    dest = os.path.join(out, name[:-4])
    if os.path.exists(os.path.join(dest, 'AndroidManifest.xml')):
        continue
    with zipfile.ZipFile(os.path.join(src, name)) as z:
        z.extractall(dest)
    if not os.path.exists(os.path.join(dest, 'classes.jar')):
        zipfile.ZipFile(os.path.join(dest, 'classes.jar'), 'w').close()
