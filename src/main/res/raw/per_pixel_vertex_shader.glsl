// Globe and dots: the position goes through the MVP matrix; colour and texture coordinate pass on.
uniform mat4 u_MVPMatrix;
uniform mat4 u_MVMatrix;

attribute vec4 a_Position;
attribute vec4 a_Color;
attribute vec2 a_TexCoordinate;

varying vec3 v_Position;       // eye space, for the light
varying vec3 v_ModelPosition;  // model space (the model matrix is identity), for the eye position
varying vec4 v_Color;
varying vec2 v_TexCoordinate;

void main() {
    v_Position = vec3(u_MVMatrix * a_Position);
    v_ModelPosition = a_Position.xyz;
    v_Color = a_Color;
    v_TexCoordinate = a_TexCoordinate;
    gl_Position = u_MVPMatrix * a_Position;
}
