#!/usr/bin/env python3
"""Compiles ../src/main/res with Debian's aapt together with the libraries' resources (from android-libs) into
R classes for the app and every library package, and into target/app.ap_ that Robolectric reads; then copies
../src/main/java into target/src, less the files that ../left-out.txt names (see the README), and the stand-ins
for outside code in ../stubs."""
import os, re, shutil, subprocess

ROOT, T = "..", "target"
APP_PACKAGES = ["fast.browser", "photo.video.instasaveapp.bgEraser", "photo.video.instasaveapp.collage",
                "photo.video.instasaveapp.storyArt"]
shutil.rmtree(f"{T}/src", ignore_errors=True)
os.makedirs(f"{T}/src")
libs = [line.split() for line in open(f"{ROOT}/android-libs/target/res/packages.txt")]
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", f"{T}/src",
           "-M", f"{ROOT}/src/main/AndroidManifest.xml", "-S", f"{ROOT}/src/main/res",
           "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", f"{T}/app.ap_",
           "--extra-packages", ":".join(APP_PACKAGES + [package for _, package in libs])]
for res, _ in libs:
    if res != "-":
        command += ["-S", f"{ROOT}/android-libs/{res}"]
if os.path.isdir(f"{ROOT}/src/main/assets"):
    command += ["-A", f"{ROOT}/src/main/assets"]
subprocess.run(command, check=True)
# core reads ColorStateListItem_android_lStar, an attribute that API 29's framework lacks
core = f"{T}/src/androidx/core/R.java"
text = open(core).read()
index = re.search(r"public static final int ColorStateListItem_lStar\s*=\s*(\d+);", text).group(1)
text = text.replace("public static final int ColorStateListItem_lStar",
                    f"public static final int ColorStateListItem_android_lStar = {index};\n"
                    "        public static final int ColorStateListItem_lStar", 1)
open(core, "w").write(text)

left_out = set()
if os.path.exists(f"{ROOT}/left-out.txt"):
    for line in open(f"{ROOT}/left-out.txt"):
        line = line.split("#")[0].strip()
        if line:
            left_out.add(line)
for source in [f"{ROOT}/src/main/java", f"{ROOT}/stubs"]:
    for folder, _, files in os.walk(source):
        for name in files:
            relative = os.path.relpath(os.path.join(folder, name), source)
            if relative not in left_out and name.endswith((".java", ".kt")):
                os.makedirs(os.path.join(T, "src", os.path.dirname(relative)), exist_ok=True)
                shutil.copy2(os.path.join(folder, name), os.path.join(T, "src", relative))
