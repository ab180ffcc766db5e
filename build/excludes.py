#!/usr/bin/env python3
"""Finds which files of the pom's exclusion list compile now, and with --write drops them from it.

Run `mvn compile` first, on a clean target/classes (it makes the R classes, unpacks the AARs and
compiles the Kotlin files; classes left there by a trial build would hide missing ones).
Java files are tried with javac until the set that compiles is found; Kotlin files on the list
are left to be brought in by hand, since kotlinc runs in the Maven build only.
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')


def java_files(base):
    for d, _, names in os.walk(base):
        for n in names:
            if n.endswith('.java'):
                yield os.path.join(d, n)


def main():
    os.chdir(ROOT)
    pom = open('pom.xml', encoding='utf-8').read()
    excluded = re.findall(r'<exclude>([^<]+)</exclude>', pom)
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'],
                   check=True, stdout=subprocess.DEVNULL)
    cp = open('target/cp.txt').read().strip() + ':target/classes'
    others = list(java_files('stubs')) + list(java_files('target/generated-sources/r'))
    files = {os.path.relpath(p, SRC) for p in java_files(SRC)}
    failing = set()
    while True:
        tried = sorted(files - failing)
        result = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-proc:none',
                                 '-implicit:none', '-sourcepath', '', '-d', 'target/excludes-check',
                                 '-cp', cp] + [os.path.join(SRC, f) for f in tried] + others,
                                capture_output=True, text=True)
        if result.returncode == 0:
            break
        bad = {os.path.relpath(m, SRC) for m in
               re.findall(r'^(\S+\.java):\d+: error', result.stderr, re.M)}
        outside = [b for b in bad if b.startswith('..') or b not in files]
        if outside or not bad:
            print(result.stderr[:4000])
            return 1
        failing |= bad
    now = [e for e in excluded if e.endswith('.java') and e not in failing]
    print('\n'.join(now))
    print(f'{len(now)} excluded files compile now; {len(failing)} do not', file=sys.stderr)
    if '--write' in sys.argv:
        for e in now:
            pom = re.sub(r'\n\s*<exclude>' + re.escape(e) + '</exclude>', '', pom)
        open('pom.xml', 'w', encoding='utf-8').write(pom)
    return 0


if __name__ == '__main__':
    sys.exit(main())
