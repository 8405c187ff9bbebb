package unnamed

import android.graphics.Shader

/**
 * [ShaderBrush] is a [Brush] that can be used to draw with a [android.graphics.Shader].
 */
abstract class ShaderBrush : Brush() {
    // If a shader has been created for a particular size then it gets recreated when a new size
    // is used.
    // Typically a drawing operation would use the same Brush / ShaderBrush object
    // to draw a component with the same size. This means we can re-use the shader for that
    // size instead of re-creating a new shader for each draw
    private var shader: Shader? = null
    private var cachedSize: Size = Size.Unspecified
    override fun applyTo(size: Size, p: Paint, alpha: Float) {
        // A shader is rebuilt only when none is cached or the size has changed. An unspecified
        // size clears the cache and leaves the paint with no shader.
        val shader = if (shader == null || cachedSize != size) {
            if (size.isUnspecified) {
                shader = null
                cachedSize = Size.Unspecified
                null
            } else {
                createShader(size).also {
                    shader = it
                    cachedSize = size
                }
            }
        } else shader
        // Each Paint property is written only when it differs, which avoids redundant updates on
        // every draw.
        if (p.color != Color.Black) {
            p.color = Color.Black
        }
        if (p.shader != shader) {
            p.shader = shader
        }
        if (p.alpha != alpha) {
            p.alpha = alpha
        }
    }

    /**
     * Creates an android [Shader] based on the given [size] that will be set on the [Paint] used
     * to draw
     */
    abstract fun createShader(size: Size): Shader
}
