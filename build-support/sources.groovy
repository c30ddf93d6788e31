// Returns a closure: basedir -> the listed sources of src/main/java, as build-support/sources.txt names them.
// Each line of sources.txt is a glob relative to src/main/java; a line starting with '-' takes files out again;
// '#' starts a comment.
import java.nio.file.FileSystems
import java.nio.file.Files

return { File basedir ->
    def root = new File(basedir, 'src/main/java').toPath()
    def includes = [], excludes = []
    new File(basedir, 'build-support/sources.txt').eachLine { raw ->
        def line = raw.replaceAll(/#.*/, '').trim()
        if (!line) return
        def fs = FileSystems.default
        if (line.startsWith('-')) excludes << fs.getPathMatcher('glob:' + line.substring(1).trim())
        else includes << fs.getPathMatcher('glob:' + line)
    }
    def all = []
    Files.walk(root).withCloseable { s -> s.filter { Files.isRegularFile(it) }.forEach { all << it } }
    all.findAll { p ->
        def rel = root.relativize(p)
        includes.any { it.matches(rel) } && !excludes.any { it.matches(rel) }
    }.collect { it.toFile() }.sort()
}
