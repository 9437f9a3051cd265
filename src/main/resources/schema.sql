CREATE TABLE dueños (
    id_dueño INT PRIMARY KEY,
    nombre VARCHAR(100),
    correo VARCHAR(100)
);
CREATE TABLE mascotas (
    id_mascota INT PRIMARY KEY,
    id_dueño INT,
    nombre VARCHAR(100)
);
CREATE TABLE citas (
    id_cita INT PRIMARY KEY,
    id_mascota INT
);
CREATE TABLE tratamientos (
    id_tratamiento INT PRIMARY KEY,
    id_cita INT,
    descripcion VARCHAR(200),
    costo DECIMAL(10,2)
);
