// useTexture 1: the globe texture, brighter near the light. useTexture 0: the dots in their own
// colour, fading out on the side of the globe turned away from the eye.
precision mediump float;

uniform sampler2D u_Texture;
uniform int useTexture;
uniform vec3 u_LightPos;
uniform vec3 u_EyePos;

varying vec3 v_Position;
varying vec3 v_ModelPosition;
varying vec4 v_Color;
varying vec2 v_TexCoordinate;

void main() {
    if (useTexture == 1) {
        float distance = length(u_LightPos - v_Position);
        float light = clamp(3.0 / (1.0 + distance * distance), 0.4, 1.0);
        vec4 color = texture2D(u_Texture, v_TexCoordinate);
        gl_FragColor = vec4(color.rgb * light, color.a);
    } else {
        float facing = dot(normalize(v_ModelPosition), normalize(u_EyePos));
        gl_FragColor = vec4(v_Color.rgb, v_Color.a * clamp(facing + 0.5, 0.0, 1.0));
    }
}
