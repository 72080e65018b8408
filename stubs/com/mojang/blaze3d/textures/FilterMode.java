// Stand-in for Minecraft 1.21.11, which no registry serves: how a sampler filters a texture.
package com.mojang.blaze3d.textures;

public enum FilterMode {
    NEAREST,
    LINEAR
}
