#!/usr/bin/env python3
"""Unzips each AAR's classes.jar (and libs/*.jar) into target/classes, and copies its res/ into
target/res/<aar>, mended so that Debian's aapt1 (framework API 29) reads it. target/res/packages.txt lists
"<res dir> <R package>" for the app's aapt run."""
import glob, os, re, shutil, zipfile

T = "target"
os.makedirs(f"{T}/classes", exist_ok=True)
shutil.rmtree(f"{T}/res", ignore_errors=True)
os.makedirs(f"{T}/res")
listing = []
for path in sorted(glob.glob(f"{T}/aars/*.aar")):
    name = os.path.basename(path)[:-4]
    aar = f"{T}/unpacked/{name}"
    with zipfile.ZipFile(path) as z:
        z.extractall(aar)
    for jar in [f"{aar}/classes.jar"] + glob.glob(f"{aar}/libs/*.jar"):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(f"{T}/classes", [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    package = re.search(r'package="([^"]+)"', open(f"{aar}/AndroidManifest.xml").read()).group(1)
    res = f"{T}/res/{name}"
    if os.path.isdir(f"{aar}/res"):
        for folder in os.listdir(f"{aar}/res"):
            if re.search(r"-v(\d+)", folder) and int(re.search(r"-v(\d+)", folder).group(1)) >= 30:
                continue
            shutil.copytree(f"{aar}/res/{folder}", f"{res}/{folder}")
        for path in glob.glob(f"{res}/*/*.xml"):
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
            text = text.replace('<attr name="android:lStar"/>', "")
            if "/layout" in path:
                text = text.replace('"@id/', '"@+id/')
            open(path, "w", encoding="utf-8").write(text)
    listing.append(f"{res if os.path.isdir(res) else '-'} {package}")
open(f"{T}/res/packages.txt", "w").write("\n".join(listing) + "\n")
