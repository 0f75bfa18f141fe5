"""Rewrites pending.txt: finds the largest set of src/main/java files that compiles together (javac over
the whole tree, dropping the files with errors until the rest compiles). Run from the checkout root after
`mvn -B -q -o generate-sources` (R must be current). --errors FILE writes the first round's javac output
(what each file lacks); with --once it stops there and leaves pending.txt as it is."""
import os, re, subprocess, sys
root = 'src/main/java'
subprocess.run(['mvn', '-B', '-q', '-o', '-f', 'app.xml', 'dependency:build-classpath',
                '-Dmdep.outputFile=target/classpath.txt'], check=True, capture_output=True)
cp = open('target/classpath.txt').read().strip()
lombok = [p for p in cp.split(':') if 'lombok' in p][0]
files = sorted(os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.java'))
files = [f for f in files if not re.search(r'\.\d+\.java$', f)]
# extra source roots: those that app.xml adds with build-helper (R, stubs/...), main scope only
roots = re.findall(r'<source>([^<]+)</source>', open('app.xml').read().split('add-test-source')[0])
roots = [r.replace('${project.build.directory}', 'target') for r in roots]
rsrc = [os.path.join(d, f) for r in roots for d, _, fs in os.walk(r) for f in fs if f.endswith('.java')]
# at most three javac runs at once on this machine (more run out of memory)
import fcntl, time
while True:
    for slot in range(3):
        lock = open('/tmp/fixpoint.lock.%d' % slot, 'w')
        try:
            fcntl.flock(lock, fcntl.LOCK_EX | fcntl.LOCK_NB); break
        except OSError:
            lock.close()
    else:
        time.sleep(5); continue
    break
out = '/tmp/fixpoint-%d' % os.getpid()
os.makedirs(out, exist_ok=True)
# Kotlin: first try every .kt file at once with the Kotlin compiler, which reads the declarations of all
# Java sources (pending ones too); if that fails, compile only the .kt files in the build (process-sources)
import glob, shutil
kts = sorted(glob.glob(root + '/**/*.kt', recursive=True))
m2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
kcp = [j for pat in ('kotlin/kotlin-compiler/1.9.22/*.jar', 'kotlin/kotlin-stdlib/1.9.22/*.jar',
                     'kotlin/kotlin-script-runtime/1.9.22/*.jar', 'kotlin/kotlin-reflect/*/*.jar',
                     'intellij/deps/trove4j/*/*.jar', 'kotlinx/kotlinx-coroutines-core-jvm/*/*.jar',
                     'annotations/*/*.jar') for j in sorted(glob.glob(os.path.join(m2, pat)))[-1:]]
gen = glob.glob('target/generated-sources/*')
k = subprocess.run(['java', '-Xmx3g', '-cp', ':'.join(kcp), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                    '-no-reflect', '-no-stdlib', '-Xskip-metadata-version-check', '-jvm-target', '17', '-cp', cp, '-d', out + '/kotlin'] + kts + [root, 'stubs/src/main/java'] + gen,
                   capture_output=True, text=True)
kt_all = k.returncode == 0
if not kt_all:
    shutil.rmtree(out + '/kotlin', ignore_errors=True)
    shutil.rmtree('target/classes', ignore_errors=True)
    subprocess.run(['mvn', '-B', '-q', '-o', 'process-sources'], capture_output=True)
    if os.path.isdir('target/classes'):
        shutil.copytree('target/classes', out + '/kotlin')
    shutil.rmtree('target/classes', ignore_errors=True)
if os.path.isdir(out + '/kotlin'):
    cp = out + '/kotlin:' + cp
print('kotlin: all .kt files compile' if kt_all else 'kotlin: only the .kt files in the build', flush=True)
bad = set(); it = 0
errfile = sys.argv[sys.argv.index('--errors') + 1] if '--errors' in sys.argv else None
while True:
    it += 1
    cur = [f for f in files if f not in bad]
    open(out + '/files.txt', 'w').write('\n'.join(cur + rsrc))
    r = subprocess.run(['javac', '-J-Xmx3g', '-d', out + '/classes', '-cp', cp, '-processorpath', lombok, '-Xmaxerrs', '1000000',
                        '-nowarn', '-encoding', 'UTF-8', '-XDshould-stop.ifError=FLOW', '-implicit:none',
                        '@' + out + '/files.txt'], capture_output=True, text=True)
    if it == 1 and errfile:
        open(errfile, 'w').write(r.stderr)
        if '--once' in sys.argv:
            sys.exit(0)
    errs = set(m.group(1) for m in re.finditer(r'^(src/main/java/\S+\.java):\d+: error', r.stderr, re.M))
    print('round', it, 'files', len(cur), 'with errors', len(errs), flush=True)
    if not errs:
        if r.returncode != 0:
            # errors outside src/main/java (stubs, R) or a javac failure: nothing can be concluded
            sys.exit('javac failed outside src/main/java (rc %d):\n%s%s' % (r.returncode, r.stdout[-3000:], r.stderr[-3000:]))
        break
    bad |= errs
good = set(f[len(root) + 1:] for f in cur)
allf = sorted(os.path.relpath(os.path.join(d, f), root) for d, _, fs in os.walk(root) for f in fs)
old = set(open('pending.txt').read().split())
# .kt files are compiled by kotlinc, not by this javac run: when they all compiled above, none is pending;
# otherwise their pending state stays as it is
pend = sorted(f.replace('$', '?') for f in allf if f not in good and (not f.endswith('.kt') or (f in old and not kt_all)))
open('pending.txt', 'w').write('\n'.join(pend) + '\n')
print('compiles:', len(good), 'pending:', len(pend))
