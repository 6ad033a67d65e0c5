// Android support for a plain Maven build (no Gradle, no Android SDK).
// Run by gmavenplus-plugin (bound variables: project, session, log, mojoExecution).
//   execution "android-deps" (initialize):       resolve ${android.dependencies} like Gradle does,
//        unpack AARs, put classes.jar (+ libs/*.jar) of every AAR on the compile/test class path.
//   execution "android-res"  (generate-sources): aapt v1 -> resources.ap_ + R.txt + R.java for the
//        app package and for every library package (library R built from its own R.txt); then the
//        source selection: src/main/java less the files in build/excluded-sources.txt and build/left-out.txt (links under
//        target/included-sources), plus stubs/. -Dall.sources compiles the whole tree.
import groovy.json.JsonSlurper
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

String step = mojoExecution.executionId
File target = new File(project.build.directory)
File work = new File(target, 'android')
work.mkdirs()

if (step == 'android-deps') {
    resolveAndroidDependencies(target, work)
} else if (step == 'android-res') {
    buildResources(target, work)
    selectSources(target)
} else {
    throw new IllegalStateException("unknown execution id " + step)
}

// ---------------------------------------------------------------------------------------------
// Dependency resolution
// ---------------------------------------------------------------------------------------------

class Meta {            // what one module version contributes to the graph
    List deps = []      // [ga, v, excludes(Set<String>), platform(bool)]
    List constraints = [] // [ga, v]
    List redirect       // [ga, v] when the chosen Gradle variant lives in another module
    String ext          // file to use: 'aar' / 'jar' / null (no file)
    String classifier = ''
}

class Resolver {
    RepositorySystem system
    def rs
    List repos
    Map<String, Meta> metaCache = [:]
    Set<String> missing = [] as Set

    File fetch(String g, String a, String ext, String v, String cls = '') {
        try {
            return system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, cls, ext, v), repos, null)).artifact.file
        } catch (Exception ignored) {
            return null
        }
    }

    static String cleanVersion(Object v) {
        if (v == null) return null
        if (v instanceof Map) v = v.strictly ?: v.requires ?: v.prefers
        String s = v?.toString()?.trim()
        if (!s) return null
        if (s.startsWith('[') || s.startsWith('(')) {   // [1.9.3] or [1.0,2.0): take the first bound
            s = s.substring(1, s.length() - 1).split(',')[0].trim()
        }
        return s ?: null
    }

    Meta meta(String ga, String v) {
        String key = ga + ':' + v
        Meta m = metaCache[key]
        if (m == null) { m = readMeta(ga, v); metaCache[key] = m }
        return m
    }

    private static int variantScore(Map attrs) {
        String cat = attrs['org.gradle.category']
        if (cat != null && cat != 'library') return -1
        if (attrs['org.gradle.docstype']) return -1
        String usage = attrs['org.gradle.usage']
        if (!(usage in ['java-runtime', 'java-api', 'java-runtime-jars'])) return -1
        String platform = attrs['org.jetbrains.kotlin.platform.type']
        int score
        switch (platform) {
            case 'androidJvm': score = 30; break
            case 'jvm': score = 20; break
            case null: score = 10; break
            default: return -1
        }
        String env = attrs['org.gradle.jvm.environment']
        if (env == 'android') score += 5
        if (usage.startsWith('java-runtime')) score += 2
        String buildType = attrs['com.android.build.api.attributes.BuildTypeAttr']
        if (buildType == 'release') score += 1
        return score
    }

    private Meta readMeta(String ga, String v) {
        def (g, a) = ga.split(':')
        Meta m = new Meta()
        File module = fetch(g, a, 'module', v)
        if (module != null) {
            def json = new JsonSlurper().parse(module)
            def best = null
            int bestScore = -1
            json.variants.each { var ->
                int s = variantScore((var.attributes ?: [:]) as Map)
                if (s > bestScore) { best = var; bestScore = s }
            }
            if (best == null) return m   // e.g. a platform/BOM module: nothing to put on a class path
            if (best.'available-at') {
                def at = best.'available-at'
                m.redirect = [at.group + ':' + at.module, at.version]
                return m
            }
            best.dependencies?.each { d ->
                boolean platform = (d.attributes?.'org.gradle.category') in ['platform', 'enforced-platform']
                Set ex = (d.excludes ?: []).collect { it.group + ':' + it.module } as Set
                m.deps << [d.group + ':' + d.module, cleanVersion(d.version), ex, platform]
            }
            best.dependencyConstraints?.each { c ->
                String cv = cleanVersion(c.version)
                if (cv) m.constraints << [c.group + ':' + c.module, cv]
            }
            def f = best.files ? best.files[0] : null
            if (f != null) {
                String name = f.name
                m.ext = name.substring(name.lastIndexOf('.') + 1)
                String base = name.substring(0, name.lastIndexOf('.'))
                String prefix = a + '-' + v
                m.classifier = base.startsWith(prefix + '-') ? base.substring(prefix.length() + 1) : ''
            }
            return m
        }
        // No Gradle metadata: use the POM (parents, properties and imports handled by Maven's reader).
        File pom = fetch(g, a, 'pom', v)
        if (pom == null) {   // probe: tolerate modules that no repository has (recorded, left off the class path)
            missing << "${ga}:${v}"
            return m
        }
        def pkg = (pom.getText('UTF-8') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
        String packaging = pkg.find() ? pkg.group(1) : 'jar'
        m.ext = packaging == 'pom' ? null : (packaging == 'aar' ? 'aar' : 'jar')
        def desc = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        desc.dependencies.each { d ->
            if (d.optional) return
            if (!(d.scope in ['compile', 'runtime', ''])) return
            Set ex = d.exclusions.collect { it.groupId + ':' + it.artifactId } as Set
            boolean platform = d.artifact.extension == 'pom' && d.scope == 'import'
            m.deps << [d.artifact.groupId + ':' + d.artifact.artifactId, cleanVersion(d.artifact.version), ex, platform]
        }
        return m
    }

    // Versions that a platform (BOM) module prescribes.
    Map<String, String> platformConstraints(String ga, String v) {
        def (g, a) = ga.split(':')
        Map<String, String> out = [:]
        File module = fetch(g, a, 'module', v)
        if (module != null) {
            def json = new JsonSlurper().parse(module)
            json.variants.findAll { it.attributes?.'org.gradle.category' in ['platform', 'enforced-platform'] }.each { var ->
                (var.dependencyConstraints ?: []).each { c -> out[c.group + ':' + c.module] = cleanVersion(c.version) }
                (var.dependencies ?: []).each { c -> out[c.group + ':' + c.module] = cleanVersion(c.version) }
            }
            if (out) return out
        }
        def desc = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        desc.managedDependencies.each { d -> out[d.artifact.groupId + ':' + d.artifact.artifactId] = cleanVersion(d.artifact.version) }
        return out
    }

    static String newest(Collection<String> versions) {
        versions.findAll { it }.max { new ComparableVersion(it) }
    }

    static boolean excluded(String ga, Collection<String> patterns) {
        String g = ga.split(':')[0]
        patterns.any { it == ga || it == g + ':*' || it == '*:*' }
    }

    /** Newest version wins (like Gradle); repeats until the selection no longer changes. */
    Map resolve(List roots, Map<String, String> platform, Map<String, String> forced, Set<String> globalExcludes) {
        Map<String, String> selected = [:]
        Map<String, Set<String>> scopes
        List<String> order
        for (int round = 0; ; round++) {
            if (round > 30) throw new IllegalStateException('android dependency resolution does not converge')
            Map<String, Set<String>> requested = [:].withDefault { [] as Set }
            Map<String, Set<String>> constrained = [:].withDefault { [] as Set }
            scopes = [:].withDefault { [] as Set }
            order = []
            Set<String> seen = [] as Set
            Deque queue = new ArrayDeque()
            roots.each { r ->
                if (r.v) requested[r.ga] << r.v
                queue.add([r.ga, r.scope, [] as Set])
            }
            while (!queue.isEmpty()) {
                def (String ga, String scope, Set ex) = queue.poll()
                String stateKey = ga + '|' + scope + '|' + ex.sort().join(',')
                if (!seen.add(stateKey)) continue
                if (!(ga in order)) order << ga
                scopes[ga] << scope
                String v = forced[ga] ?: selected[ga] ?: newest(requested[ga] + constrained[ga] + (platform[ga] ? [platform[ga]] : []))
                if (v == null) throw new IllegalStateException("no version for ${ga}")
                Meta m = meta(ga, v)
                if (m.redirect) {
                    def (String rga, String rv) = m.redirect
                    requested[rga] << rv
                    queue.add([rga, scope, ex])
                }
                m.constraints.each { c -> constrained[c[0]] << c[1] }
                m.deps.each { d ->
                    def (String dga, String dv, Set dex, boolean isPlatform) = d
                    if (excluded(dga, ex) || excluded(dga, globalExcludes)) return
                    if (isPlatform) {
                        if (dv) platformConstraints(dga, dv).each { k, pv -> if (pv) constrained[k] << pv }
                        return
                    }
                    if (dv) requested[dga] << dv
                    queue.add([dga, scope, (ex + dex) as Set])
                }
            }
            Map<String, String> next = [:]
            order.each { ga ->
                next[ga] = forced[ga] ?: newest(requested[ga] + constrained[ga] + (platform[ga] ? [platform[ga]] : []))
            }
            if (next == selected) break
            selected = next
        }
        return [selected: selected, scopes: scopes, order: order]
    }
}

void resolveAndroidDependencies(File target, File work) {
    RepositorySystem system = session.container.lookup(RepositorySystem)
    Resolver r = new Resolver(system: system, rs: session.repositorySession, repos: project.remoteProjectRepositories)

    List roots = []
    Map<String, String> platform = [:]
    Map<String, String> forced = [:]
    Set<String> excludes = [] as Set
    String spec = project.properties['android.dependencies'] ?: ''
    spec.readLines()*.trim().findAll { it && !it.startsWith('#') }.each { line ->
        def (String kind, String coords) = line.split(/\s+/, 2)
        def parts = coords.split(':')
        String ga = parts[0] + ':' + parts[1]
        String v = parts.length > 2 ? parts[2] : null
        switch (kind) {
            case 'implementation': roots << [ga: ga, v: v, scope: 'compile']; break
            case 'testImplementation': roots << [ga: ga, v: v, scope: 'test']; break
            case 'platform': platform.putAll(r.platformConstraints(ga, v)); break
            case 'force': forced[ga] = v; break
            case 'exclude': excludes << ga; break
            default: throw new IllegalArgumentException("android.dependencies: unknown kind '${kind}' in: ${line}")
        }
    }
    roots.each { if (!it.v && !platform[it.ga]) throw new IllegalArgumentException("no version for ${it.ga}") }
    // Versions Maven resolved for the plain <dependencies> take part like constraints (e.g. kotlin-stdlib,
    // so that kotlin-stdlib's own constraints on -jdk7/-jdk8 follow it).
    project.artifacts.each { a ->
        String ga = a.groupId + ':' + a.artifactId
        platform[ga] = Resolver.newest([platform[ga], a.version])
    }

    long t0 = System.currentTimeMillis()
    Map res = r.resolve(roots, platform, forced, excludes)
    Map<String, String> selected = res.selected

    // What Maven itself resolved (plain <dependencies>): newest version wins across both.
    Map<String, org.apache.maven.artifact.Artifact> mavenByGa = [:]
    project.artifacts.each { mavenByGa[it.groupId + ':' + it.artifactId] = it }

    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true
    handler.extension = 'jar'
    handler.language = 'java'

    Set toRemove = [] as Set
    List toAdd = []
    List aars = []        // [ga, version, dir] in graph order, for the resource step
    File aarRoot = new File(target, 'aar')

    Closure addJar = { String g, String a, String v, String scope, String cls, File f ->
        def art = new MavenArtifact(g, a, v, scope, 'jar', cls ?: null, handler)
        art.file = f
        art.resolved = true
        toAdd << art
    }
    Closure unpackAar = { String ga, String v, File aar ->
        File dir = new File(aarRoot, ga.replace(':', '/') + '/' + v)
        File stamp = new File(dir, '.unpacked')
        String sig = aar.length() + ':' + aar.lastModified()
        if (!stamp.isFile() || stamp.text != sig) {
            dir.deleteDir(); dir.mkdirs()
            new ZipFile(aar).withCloseable { zip ->
                zip.entries().each { e ->
                    if (e.isDirectory()) return
                    String n = e.name
                    if (!(n == 'classes.jar' || n == 'R.txt' || n == 'AndroidManifest.xml' || n.startsWith('res/')
                            || (n.startsWith('libs/') && n.endsWith('.jar')) || n.startsWith('assets/'))) return
                    File out = new File(dir, n)
                    out.parentFile.mkdirs()
                    zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
                }
            }
            stamp.text = sig
        }
        return dir
    }
    Closure takeMavenAar = { org.apache.maven.artifact.Artifact art ->
        String ga = art.groupId + ':' + art.artifactId
        File dir = unpackAar(ga, art.version, art.file)
        toRemove << art
        if (new File(dir, 'classes.jar').isFile()) addJar(art.groupId, art.artifactId, art.version, art.scope, null, new File(dir, 'classes.jar'))
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each {
            addJar(art.groupId, art.artifactId, art.version, art.scope, 'libs-' + it.name.replace('.jar', ''), it)
        }
        aars << [ga, art.version, dir]
    }

    int count = 0
    res.order.each { String ga ->
        String v = selected[ga]
        Meta m = r.meta(ga, v)
        if (m.ext == null) return          // POM-only or redirected KMP root module
        String scope = ('compile' in res.scopes[ga]) ? 'compile' : 'test'
        def maven = mavenByGa[ga]
        if (maven != null) {
            if (new ComparableVersion(maven.version) >= new ComparableVersion(v)) {   // keep Maven's copy
                if (scope == 'compile' && maven.scope in ['test', 'runtime']) maven.scope = 'compile'
                return
            }
            toRemove << maven
        }
        def (g, a) = ga.split(':')
        File f = r.fetch(g, a, m.ext, v, m.classifier)
        if (f == null) throw new IllegalStateException("cannot download ${ga}:${v} (${m.ext})")
        count++
        if (m.ext == 'aar') {
            File dir = unpackAar(ga, v, f)
            if (new File(dir, 'classes.jar').isFile()) addJar(g, a, v, scope, null, new File(dir, 'classes.jar'))
            new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each {
                addJar(g, a, v, scope, 'libs-' + it.name.replace('.jar', ''), it)
            }
            aars << [ga, v, dir]
        } else {
            addJar(g, a, v, scope, m.classifier, f)
        }
    }
    // AARs that Maven resolved itself (e.g. androidx.test:monitor from Robolectric).
    project.artifacts.findAll { it.type == 'aar' && !(it in toRemove) }.each { takeMavenAar(it) }

    Set all = new LinkedHashSet(project.artifacts)
    all.removeAll(toRemove)
    all.addAll(toAdd)
    project.setResolvedArtifacts(all)
    if (project.artifacts.size() != all.size()) {
        project.setArtifactFilter(new org.apache.maven.artifact.resolver.filter.ScopeArtifactFilter('test'))
    }

    new File(work, 'unresolvable.txt').text = r.missing.sort().join('\n') + '\n'
    if (r.missing) log.warn("android: ${r.missing.size()} modules not found in any repository, left out: ${r.missing.sort()}")
    project.setContextValue('android.aars', aars)
    new File(work, 'dependencies.txt').text = project.artifacts.collect {
        "${it.groupId}:${it.artifactId}:${it.version}${it.classifier ? ':' + it.classifier : ''} ${it.scope} ${it.file}"
    }.sort().join('\n') + '\n'
    log.info("android: ${count} artifacts from android.dependencies (${aars.size()} AARs incl. Maven's), " +
            "${toRemove.size()} of Maven's artifacts replaced or unpacked, ${System.currentTimeMillis() - t0} ms; see ${new File(work, 'dependencies.txt')}")
}

// ---------------------------------------------------------------------------------------------
// Source selection: the first-commit files that are not compiled yet stay out of the build
// ---------------------------------------------------------------------------------------------

void selectSources(File target) {
    // Classes of files that left the selection must not linger: the compilers start from nothing.
    new File(project.build.outputDirectory).deleteDir()
    File base = project.basedir
    File javaRoot = new File(base, 'src/main/java')
    File stubs = new File(base, 'stubs')
    List roots = project.compileSourceRoots
    roots.remove(javaRoot.path)
    if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
    if (session.userProperties['all.sources'] != null || session.systemProperties['all.sources'] != null) {
        project.addCompileSourceRoot(javaRoot.path)
        log.info('android: all.sources set, the whole of src/main/java is compiled')
        return
    }
    // build/left-out.txt: files left out for good (a served library holds the same class)
    Set excluded = ['build/excluded-sources.txt', 'build/left-out.txt'].collectMany { String name ->
        File listFile = new File(base, name)
        listFile.isFile() ? listFile.readLines('UTF-8')*.trim().findAll { it && !it.startsWith('#') } : []
    } as Set
    // the links keep the path src/main/java/..., so that compiler messages name the file
    File mirror = new File(target, 'included-sources')
    File mirrorRoot = new File(mirror, 'src/main/java')
    mirror.deleteDir()
    int n = 0
    javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        String rel = base.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
        if (!(rel.endsWith('.kt') || rel.endsWith('.java')) || rel in excluded) return
        File link = new File(mirrorRoot, javaRoot.toPath().relativize(f.toPath()).toString())
        link.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
        n++
    }
    mirrorRoot.mkdirs()
    project.addCompileSourceRoot(mirrorRoot.path)
    log.info("android: ${n} files of src/main/java compiled, ${excluded.size()} on the two lists")
}

// ---------------------------------------------------------------------------------------------
// Resources: aapt v1
// ---------------------------------------------------------------------------------------------

void buildResources(File target, File work) {
    List aars = project.getContextValue('android.aars')
    if (aars == null) throw new IllegalStateException('run the android-deps execution first')
    String aapt = project.properties['android.aapt']
    String frameworkRes = project.properties['android.frameworkRes']
    int frameworkApi = (project.properties['android.frameworkRes.api'] ?: '29') as int
    String appPackage = project.properties['android.package']
    long t0 = System.currentTimeMillis()

    // Attributes that the framework of -I knows: others must be removed from library resources.
    File attrCache = new File(work, 'framework-attrs.txt')
    if (!attrCache.isFile()) {
        def proc = [aapt, 'dump', 'resources', frameworkRes].execute()
        def out = new StringBuilder(); def err = new StringBuilder()
        proc.waitForProcessOutput(out, err)
        Set names = [] as Set
        (out =~ /spec resource 0x[0-9a-f]+ android:attr\/(\S+):/).each { names << it[1] }
        if (names.size() < 1000) throw new IllegalStateException("aapt dump gave ${names.size()} attrs: ${err}")
        attrCache.text = names.sort().join('\n')
    }
    Set<String> knownAttrs = attrCache.readLines() as Set

    // <macro> (aapt2 only) is inlined: collect all macro definitions of all libraries first.
    Map<String, String> macros = [:]
    aars.each { lib ->
        File res = new File(lib[2], 'res')
        if (res.isDirectory()) res.eachDirMatch(~/values.*/) { File d ->
            d.eachFileMatch(~/.*\.xml/) { File f ->
                (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
            }
        }
    }

    // Copy each library's res/, dropping what aapt v1 with the old framework cannot compile.
    File libRes = new File(work, 'lib-res')
    libRes.deleteDir()
    List resDirs = []
    Map<String, List<File>> rtxtByPackage = [:]
    List dropped = []
    aars.eachWithIndex { lib, i ->
        def (String ga, String v, File dir) = lib
        File manifest = new File(dir, 'AndroidManifest.xml')
        String pkg = manifest.isFile() ? ((manifest.text =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
        File rtxt = new File(dir, 'R.txt')
        if (pkg && rtxt.isFile() && rtxt.length() > 0 && pkg != appPackage) {
            rtxtByPackage.computeIfAbsent(pkg) { [] } << rtxt
        }
        File res = new File(dir, 'res')
        if (!res.isDirectory()) return
        File out = new File(libRes, String.format('%03d-%s', i, ga.split(':')[1]))
        res.eachDir { File typeDir ->
            def api = (typeDir.name =~ /-v(\d+)$/)
            if (api.find() && (api.group(1) as int) > frameworkApi) { dropped << "${ga}: ${typeDir.name}/"; return }
            typeDir.eachFile { File f ->
                File o = new File(out, typeDir.name + '/' + f.name)
                o.parentFile.mkdirs()
                if (f.name.endsWith('.xml')) {
                    String text = f.getText('UTF-8')
                    String fixed = stripUnknownAndroidAttrs(text, knownAttrs, macros)
                    // aapt v1 needs an id defined before "@id/x" is used (forward refs in layouts): declare it
                    if (!typeDir.name.startsWith('values')) fixed = fixed.replace('"@id/', '"@+id/')
                    if (fixed != text) dropped << "${ga}: ${typeDir.name}/${f.name} (rewritten for aapt v1)"
                    o.setText(fixed, 'UTF-8')
                } else {
                    o.bytes = f.bytes
                }
            }
        }
        if (out.isDirectory()) resDirs << out
    }
    new File(work, 'dropped-resources.txt').text = dropped.join('\n') + '\n'

    File manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
    File appRes = new File(project.basedir, 'src/main/res')
    File assets = new File(project.basedir, 'src/main/assets')
    File genDir = new File(target, 'generated-sources/android-r')
    genDir.deleteDir(); genDir.mkdirs()
    File apk = new File(work, 'resources.ap_')
    List cmd = [aapt, 'package', '-f', '--auto-add-overlay', '--no-crunch',
                '-M', manifest.path, '-I', frameworkRes, '-F', apk.path,
                '-m', '-J', genDir.path, '--custom-package', appPackage,
                '--output-text-symbols', work.path]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    // One assets folder for aapt and Robolectric: the libraries' assets, then the app's own on top.
    File mergedAssets = new File(work, 'merged-assets')
    mergedAssets.deleteDir(); mergedAssets.mkdirs()
    (new File(target, 'aar').listFiles() ? [new File(target, 'aar')] : []).each { File root ->
        root.eachDirRecurse { File d -> if (d.name == 'assets' && new File(d.parentFile, 'AndroidManifest.xml').isFile()) copyTree(d, mergedAssets) }
    }
    if (assets.isDirectory()) copyTree(assets, mergedAssets)
    if (mergedAssets.list().length > 0) cmd += ['-A', mergedAssets.path]
    new File(work, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
    def proc = cmd.execute()
    def out = new StringBuilder(); def err = new StringBuilder()
    proc.waitForProcessOutput(out, err)
    if (proc.exitValue() != 0) {
        throw new IllegalStateException("aapt failed (${proc.exitValue()}); command in ${work}/aapt-command.txt\n${err}\n${out}")
    }

    // Library R classes from each library's own R.txt, with the ids of the merged table.
    Map merged = parseRTxt(new File(work, 'R.txt'))
    rtxtByPackage.each { String pkg, List<File> files -> writeLibraryR(pkg, files, merged, genDir) }

    project.addCompileSourceRoot(genDir.path)
    log.info("android: aapt + ${rtxtByPackage.size()} library R classes in ${System.currentTimeMillis() - t0} ms " +
            "(${resDirs.size()} library res dirs; ${dropped.size()} dropped/fixed, see ${work}/dropped-resources.txt)")
}

/** Copies the files under [from] into [to], keeping their relative paths. */
void copyTree(File from, File to) {
    from.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        File out = new File(to, from.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs()
        out.bytes = f.bytes
    }
}

/** Rewrites what aapt v1 (and the API 29 framework it links against) rejects in AAR resources. */
String stripUnknownAndroidAttrs(String text, Set<String> known, Map<String, String> macros) {
    // aapt v1 does not know the <id name="x"/> short form.
    String t = text.replaceAll(/<id\s+name="([^"]+)"\s*(\/>|><\/id>)/) { all, n, end -> "<item type=\"id\" name=\"${n}\"/>" }
    // Framework attrs newer than the -I framework (e.g. android:lStar, API 31): drop <attr name="android:x"/>
    // from declare-styleables, <item name="android:x"> from styles, android:x="..." from layouts/drawables.
    t = t.replaceAll(/<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n -> n in known ? all : '' }
    t = t.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?<\/item>/) { all, n -> n in known ? all : '' }
    t = t.replaceAll(/<item\s+name="android:([A-Za-z0-9_]+)"[^>]*\/>/) { all, n -> n in known ? all : '' }
    t = t.replaceAll(/\sandroid:([A-Za-z0-9_]+)\s*=\s*"[^"]*"/) { all, n -> n in known ? all : '' }
    // A library may not give a framework attr a format: <attr format="float" name="android:alpha"/>.
    t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/) { all, n -> "<attr name=\"${n}\"" }
    t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/) { all, n -> "<attr name=\"${n}\"" }
    // <dimen name="x">30%</dimen> (aapt2) -> an item of format fraction
    t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/) { all, n, v -> "<item name=\"${n}\" type=\"dimen\" format=\"fraction\">${v}</item>" }
    // probe: <dimen name="x">4</dimen> (unitless, aapt2 accepts) -> an item of format float
    t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)\s*<\/dimen>/) { all, n, v -> "<item name=\"${n}\" type=\"dimen\" format=\"float\">${v}</item>" }
    // <macro name="x">v</macro> (aapt2): drop the definitions, inline @macro/x.
    t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
    for (int i = 0; i < 10 && t.contains('@macro/'); i++) {
        t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> macros[n] ?: all }
    }
    return t
}

Map parseRTxt(File f) {
    // "int type name 0x7f010001"  /  "int[] styleable Name { 0x..., 0x... }"  /  "int styleable Name_attr 3"
    // The index lines of a styleable follow its array line, so "A_B_c" is never mistaken for styleable A.
    Map values = [:]           // "type/name" -> value  (no styleables)
    Map arrays = [:]           // styleable name -> [ids]
    Map attrs = [:]            // styleable name -> [attr names by index]
    String current = null
    f.eachLine { line ->
        def m = line =~ /^int\[\] styleable (\S+) \{(.*)\}\s*$/
        if (m.find()) {
            current = m.group(1)
            arrays[current] = m.group(2).split(',')*.trim().findAll { it }.collect { Long.decode(it) as long }
            attrs[current] = new String[arrays[current].size()] as List
            return
        }
        def p = line.split(' ', 4)
        if (p.length != 4 || p[0] != 'int') return
        if (p[1] == 'styleable') {
            if (current != null && p[2].startsWith(current + '_')) {
                int idx = p[3].trim() as int
                if (idx < attrs[current].size()) attrs[current][idx] = p[2].substring(current.length() + 1)
            }
            return
        }
        values[p[1] + '/' + p[2]] = p[3].trim()
    }
    return [values: values, arrays: arrays, attrs: attrs]
}

void writeLibraryR(String pkg, List<File> rtxts, Map merged, File genDir) {
    Map<String, Map<String, String>> types = new TreeMap()           // type -> name -> value
    Map<String, List<String>> styleables = new TreeMap()             // styleable -> attr names (from index entries)
    Map<String, Map<String, Long>> styleableIdsFromLib = [:]         // styleable -> attrName -> id in the library's R.txt
    rtxts.each { File f ->
        Map lib = parseRTxt(f)
        lib.values.each { String k, String v ->
            def (String type, String name) = k.split('/', 2)
            types.computeIfAbsent(type) { new TreeMap() }[name] = merged.values[k] ?: '0'
        }
        lib.arrays.each { String s, List<Long> ids ->
            List<String> names = lib.attrs[s]
            styleables[s] = names
            Map<String, Long> m = [:]
            names.eachWithIndex { n, i -> if (n) m[n] = ids[i] }
            styleableIdsFromLib[s] = m
        }
    }
    StringBuilder sb = new StringBuilder()
    sb << "/* Generated by build-support/android.groovy from the library's R.txt. */\n"
    sb << "package ${pkg};\n\npublic final class R {\n"
    types.each { String type, Map<String, String> names ->
        sb << "  public static final class ${type} {\n"
        names.each { n, v -> sb << "    public static int ${n} = ${v};\n" }
        sb << "  }\n"
    }
    if (styleables) {
        sb << "  public static final class styleable {\n"
        styleables.each { String s, List<String> names ->
            // final id of every attr: android:* keep their framework id, others come from the merged table
            List pairs = []
            names.eachWithIndex { n, i ->
                if (n == null) return
                long id
                if (n.startsWith('android_')) id = styleableIdsFromLib[s][n]
                else {
                    String v = merged.values['attr/' + n]
                    id = v ? Long.decode(v) : 0x7fffffffL   // attr that aapt dropped: never matches
                }
                pairs << [n, id]
            }
            pairs.sort { x, y -> x[1] <=> y[1] }
            sb << "    public static int[] ${s} = { ${pairs.collect { String.format('0x%08x', it[1]) }.join(', ')} };\n"
            pairs.eachWithIndex { p, i -> sb << "    public static int ${s}_${p[0]} = ${i};\n" }
        }
        sb << "  }\n"
    }
    sb << "}\n"
    File out = new File(genDir, pkg.replace('.', '/') + '/R.java')
    out.parentFile.mkdirs()
    out.text = sb.toString()
}
